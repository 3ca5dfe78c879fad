package com.q2.app.core.dagger;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreApplicationModule {
    private final Application application;

    public CoreApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application application() {
        return application;
    }
}
