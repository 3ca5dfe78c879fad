package com.q2.app.core.dagger;

import android.app.Activity;

import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory {
    private ActivityModule_ActivityFactory() {
    }

    public static Activity activity(ActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.activity());
    }
}
