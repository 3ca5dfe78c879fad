package com.q2.app.core.dagger;

import java.security.KeyStore;

import dagger.internal.Preconditions;

public final class FingerprintModule_ProvidesKeystoreFactory {
    private FingerprintModule_ProvidesKeystoreFactory() {
    }

    public static KeyStore providesKeystore(FingerprintModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesKeystore());
    }
}
