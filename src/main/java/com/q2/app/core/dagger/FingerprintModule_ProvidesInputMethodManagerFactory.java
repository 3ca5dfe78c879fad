/*
 * Adapts FingerprintModule.providesInputMethodManager into a provider: get() obtains a Context
 * from the supplied provider, casts it and passes it to the module.
 */
package com.q2.app.core.dagger;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FingerprintModule_ProvidesInputMethodManagerFactory implements dagger.internal.Provider {
  private final FingerprintModule module;

  private final Provider<?> contextProvider;

  public FingerprintModule_ProvidesInputMethodManagerFactory(FingerprintModule module,
      Provider<?> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    // A non-Context value from the provider throws ClassCastException here.
    return providesInputMethodManager(module, (Context) contextProvider.get());
  }

  public static FingerprintModule_ProvidesInputMethodManagerFactory create(FingerprintModule module,
      Provider<?> contextProvider) {
    return new FingerprintModule_ProvidesInputMethodManagerFactory(module, contextProvider);
  }

  public static InputMethodManager providesInputMethodManager(FingerprintModule instance,
      Context context) {
    // A null InputMethodManager from the module fails here with NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesInputMethodManager(context));
  }
}
