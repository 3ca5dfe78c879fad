/*
 * Adapts FingerprintModule.providesKeyguardManager into a provider: get() takes a Context from the
 * supplied provider, casts it and asks the module for the manager.
 */
package com.q2.app.core.dagger;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FingerprintModule_ProvidesKeyguardManagerFactory implements dagger.internal.Provider {
  private final FingerprintModule module;

  private final Provider<?> contextProvider;

  public FingerprintModule_ProvidesKeyguardManagerFactory(FingerprintModule module,
      Provider<?> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    // A provider value that is not a Context throws ClassCastException.
    return providesKeyguardManager(module, (Context) contextProvider.get());
  }

  public static FingerprintModule_ProvidesKeyguardManagerFactory create(FingerprintModule module,
      Provider<?> contextProvider) {
    return new FingerprintModule_ProvidesKeyguardManagerFactory(module, contextProvider);
  }

  public static KeyguardManager providesKeyguardManager(FingerprintModule instance, Context context) {
    // A null result from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyguardManager(context));
  }
}
