/*
 * Adapts FingerprintModule.providesSharedPreferences into a provider: get() reads a Context from
 * the supplied provider, casts it and passes it to the module.
 */
package com.q2.app.core.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FingerprintModule_ProvidesSharedPreferencesFactory implements dagger.internal.Provider {
  private final FingerprintModule module;

  private final Provider<?> contextProvider;

  public FingerprintModule_ProvidesSharedPreferencesFactory(FingerprintModule module,
      Provider<?> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A provider value that is not a Context throws ClassCastException.
    return providesSharedPreferences(module, (Context) contextProvider.get());
  }

  public static FingerprintModule_ProvidesSharedPreferencesFactory create(FingerprintModule module,
      Provider<?> contextProvider) {
    return new FingerprintModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(FingerprintModule instance,
      Context context) {
    // Null preferences from the module raise NullPointerException, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
