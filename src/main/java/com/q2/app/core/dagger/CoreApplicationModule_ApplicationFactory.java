package com.q2.app.core.dagger;

import android.app.Application;

import dagger.internal.Preconditions;

public final class CoreApplicationModule_ApplicationFactory {
    private CoreApplicationModule_ApplicationFactory() {
    }

    public static Application application(CoreApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.application());
    }
}
