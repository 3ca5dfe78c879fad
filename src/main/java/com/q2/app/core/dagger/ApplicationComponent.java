package com.q2.app.core.dagger;

import android.app.Application;

import com.q2.app.core.CoreApplication;

import dagger.Component;

@Component(modules = CoreApplicationModule.class)
public interface ApplicationComponent {
    Application application();

    void inject(CoreApplication coreApplication);
}
