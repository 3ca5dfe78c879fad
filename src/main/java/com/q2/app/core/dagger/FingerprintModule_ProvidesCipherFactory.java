/*
 * Adapts FingerprintModule.providesCipher into a provider. get() pulls a KeyStore from the
 * supplied provider, casts it and hands it to the module. The static form rejects a null Cipher
 * with NullPointerException.
 */
package com.q2.app.core.dagger;

import java.security.KeyStore;

import javax.crypto.Cipher;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FingerprintModule_ProvidesCipherFactory implements dagger.internal.Provider {
  private final FingerprintModule module;

  private final Provider<?> keyStoreProvider;

  public FingerprintModule_ProvidesCipherFactory(FingerprintModule module,
      Provider<?> keyStoreProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public Cipher get() {
    // Throws ClassCastException if the provider yields something other than a KeyStore.
    return providesCipher(module, (KeyStore) keyStoreProvider.get());
  }

  public static FingerprintModule_ProvidesCipherFactory create(FingerprintModule module,
      Provider<?> keyStoreProvider) {
    return new FingerprintModule_ProvidesCipherFactory(module, keyStoreProvider);
  }

  public static Cipher providesCipher(FingerprintModule instance, KeyStore keyStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesCipher(keyStore));
  }
}
