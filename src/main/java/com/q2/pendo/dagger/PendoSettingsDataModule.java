package com.q2.pendo.dagger;

import android.content.Context;

import com.q2.pendo.PendoSettingsData;

import dagger.Module;
import dagger.Provides;

@Module
public class PendoSettingsDataModule {
    private final Context context;

    public PendoSettingsDataModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context context() {
        return context;
    }

    @Provides
    public PendoSettingsData pendoSettingsData(Context context) {
        return PendoSettingsData.fromSettings(context);
    }
}
