package com.q2.app.core.dagger;

import javax.crypto.KeyGenerator;

import dagger.internal.Preconditions;

public final class FingerprintModule_ProvidesKeyGeneratorFactory {
    private FingerprintModule_ProvidesKeyGeneratorFactory() {
    }

    public static KeyGenerator providesKeyGenerator(FingerprintModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesKeyGenerator());
    }
}
