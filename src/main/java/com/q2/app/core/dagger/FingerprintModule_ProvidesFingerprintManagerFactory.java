/*
 * Adapts FingerprintModule.providesFingerprintManager into a provider: get() takes a Context from
 * the supplied provider, casts it and asks the module for the manager.
 */
package com.q2.app.core.dagger;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import androidx.annotation.Nullable;

import javax.inject.Provider;

public final class FingerprintModule_ProvidesFingerprintManagerFactory implements dagger.internal.Provider {
  private final FingerprintModule module;

  private final Provider<?> contextProvider;

  public FingerprintModule_ProvidesFingerprintManagerFactory(FingerprintModule module,
      Provider<?> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public FingerprintManager get() {
    return providesFingerprintManager(module, (Context) contextProvider.get());
  }

  public static FingerprintModule_ProvidesFingerprintManagerFactory create(FingerprintModule module,
      Provider<?> contextProvider) {
    return new FingerprintModule_ProvidesFingerprintManagerFactory(module, contextProvider);
  }

  /**
   * Unlike the sibling factories, this path has no null check, so a null FingerprintManager from
   * the module is returned as is and callers must handle null.
   */
  @Nullable
  public static FingerprintManager providesFingerprintManager(FingerprintModule instance,
      Context context) {
    return instance.providesFingerprintManager(context);
  }
}
