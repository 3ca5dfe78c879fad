/*
 * Factory that wraps the module's pendoSettingsData provider method for Dagger. get() pulls a
 * Context from the provider and delegates to the static pendoSettingsData. The static method can
 * also be called directly with a Context, as the component does.
 */
package com.q2.pendo.dagger;

import android.content.Context;

import com.q2.pendo.PendoSettingsData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class PendoSettingsDataModule_PendoSettingsDataFactory implements Factory<PendoSettingsData> {
  private final PendoSettingsDataModule module;

  // The Provider is raw, so its result is cast to Context in get(). The cast fails if the provider
  // returns any other type.
  private final Provider contextProvider;

  public PendoSettingsDataModule_PendoSettingsDataFactory(PendoSettingsDataModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendoSettingsData get() {
    return pendoSettingsData(module, (Context) contextProvider.get());
  }

  public static PendoSettingsDataModule_PendoSettingsDataFactory create(
      PendoSettingsDataModule module, Provider contextProvider) {
    return new PendoSettingsDataModule_PendoSettingsDataFactory(module, contextProvider);
  }

  public static PendoSettingsData pendoSettingsData(PendoSettingsDataModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // PendoSettingsData.
    return Preconditions.checkNotNullFromProvides(instance.pendoSettingsData(context));
  }
}
