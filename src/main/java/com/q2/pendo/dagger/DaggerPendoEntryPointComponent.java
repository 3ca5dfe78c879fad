/*
 * Dagger component that supplies PendoSettingsData. The Builder must receive a non-null
 * PendoSettingsDataModule before build(). The resulting component then asks that module for a
 * Context, and passes that Context back to the module to produce the settings.
 */
package com.q2.pendo.dagger;

import com.q2.pendo.PendoSettingsData;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked","rawtypes", "javadoc", "family"})
public final class DaggerPendoEntryPointComponent {
  private DaggerPendoEntryPointComponent() {
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class PendoEntryPointComponentImpl implements PendoEntryPointComponent {
    private final PendoSettingsDataModule pendoSettingsDataModule;
    
    private final PendoEntryPointComponentImpl pendoEntryPointComponentImpl = this;
    
    private PendoEntryPointComponentImpl(PendoSettingsDataModule pendoSettingsDataModuleParam) {
      this.pendoSettingsDataModule = pendoSettingsDataModuleParam;
    }
    
    @Override
    public PendoSettingsData pendoSettingsData() {
      // Nothing is cached here, so each call asks the module again for the context and then for
      // the settings built from it.
      return PendoSettingsDataModule_PendoSettingsDataFactory.pendoSettingsData(pendoSettingsDataModule, PendoSettingsDataModule_ContextFactory.context(pendoSettingsDataModule));
    }
  }
  
  public static final class Builder {
    private PendoSettingsDataModule pendoSettingsDataModule;
    
    private Builder() {
    }
    
    public Builder pendoSettingsDataModule(PendoSettingsDataModule pendoSettingsDataModule) {
      // A null module is rejected right away with an exception, not later at build time.
      this.pendoSettingsDataModule = Preconditions.checkNotNull(pendoSettingsDataModule);
      return this;
    }
    
    public PendoEntryPointComponent build() {
      // Throws if pendoSettingsDataModule(...) was never called, so that call must come before
      // build().
      Preconditions.checkBuilderRequirement(pendoSettingsDataModule, PendoSettingsDataModule.class);
      return new PendoEntryPointComponentImpl(pendoSettingsDataModule);
    }
  }
}
