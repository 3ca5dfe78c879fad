package com.q2.app.core.dagger;

import android.app.Activity;

import com.q2.app.core.ui.MainActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, FingerprintModule.class})
public interface MainComponent {
    Activity activity();

    void inject(MainActivity mainActivity);
}
