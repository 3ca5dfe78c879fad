package com.q2.pendo.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PendoSettingsDataModule_ContextFactory implements Factory<Context> {
  private final PendoSettingsDataModule module;

  public PendoSettingsDataModule_ContextFactory(PendoSettingsDataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static PendoSettingsDataModule_ContextFactory create(PendoSettingsDataModule module) {
    return new PendoSettingsDataModule_ContextFactory(module);
  }

  public static Context context(PendoSettingsDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
