/*
 * Builds an ApplicationComponent from a required CoreApplicationModule. application() returns an
 * Application obtained once through CoreApplicationModule_ApplicationFactory and then cached by a
 * DoubleCheck provider. That provider wraps a SwitchingProvider, which reads the module back from
 * this component. inject(CoreApplication) has an empty body and assigns nothing.
 */
package com.q2.app.core.dagger;

import android.app.Application;

import com.q2.app.core.CoreApplication;

import dagger.internal.Preconditions;

public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private final CoreApplicationModule coreApplicationModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Assigned in initialize; the first get() builds the Application and later calls return the
     * same object.
     */
    private dagger.internal.Provider applicationProvider;

    private ApplicationComponentImpl(CoreApplicationModule coreApplicationModuleParam) {
      this.coreApplicationModule = coreApplicationModuleParam;
      initialize(coreApplicationModuleParam);

    }

    public static CoreApplicationModule getCoreApplicationModule(ApplicationComponentImpl instance) {
      return instance.coreApplicationModule;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreApplicationModule coreApplicationModuleParam) {
      this.applicationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Application>(applicationComponentImpl, 0));
    }

    @Override
    public Application application() {
      // The cast is needed because the raw provider's get() returns Object.
      return (Application) applicationProvider.get();
    }

    @Override
    public void inject(CoreApplication coreApplication) {
    }

    /**
     * Dispatches on an id so one provider class can serve several bindings; this component only
     * creates it with id 0.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final int id;

      public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // android.app.Application
          return (T) CoreApplicationModule_ApplicationFactory.application(ApplicationComponentImpl.getCoreApplicationModule(applicationComponentImpl));

          // Any id besides 0 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private CoreApplicationModule coreApplicationModule;

    private Builder() {
    }

    public Builder coreApplicationModule(CoreApplicationModule coreApplicationModule) {
      // Null is rejected with NullPointerException here at the setter.
      this.coreApplicationModule = Preconditions.checkNotNull(coreApplicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Calling build() without coreApplicationModule(...) throws IllegalStateException instead of
      // creating a component with a null module.
      Preconditions.checkBuilderRequirement(coreApplicationModule, CoreApplicationModule.class);
      return new ApplicationComponentImpl(coreApplicationModule);
    }
  }
}
