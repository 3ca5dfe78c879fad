package com.q2.app.core.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

public final class FingerprintModule_ProvidesContextFactory {
    private FingerprintModule_ProvidesContextFactory() {
    }

    public static Context providesContext(FingerprintModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesContext());
    }
}
