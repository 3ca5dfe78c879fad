package com.q2.pendo.dagger;

import com.q2.pendo.PendoSettingsData;

import dagger.Component;

@Component(modules = PendoSettingsDataModule.class)
public interface PendoEntryPointComponent {
    PendoSettingsData pendoSettingsData();
}
