/*
 * Builds an AbstractActivityComponent from an ActivityModule and an ApplicationComponent, and both
 * must be given to the Builder before build(). The component hands out one Activity. activity()
 * goes through a DoubleCheck provider wrapping a SwitchingProvider. On first use, that provider
 * asks ActivityModule_ActivityFactory for the Activity from the stored module, and later calls
 * return that same instance.
 */
package com.q2.app.core.dagger;

import android.app.Activity;

import dagger.internal.Preconditions;

public final class DaggerAbstractActivityComponent {
  private DaggerAbstractActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class AbstractActivityComponentImpl implements AbstractActivityComponent {
    private final ActivityModule activityModule;

    /**
     * Self-reference handed to SwitchingProvider so the provider can reach the module through
     * getActivityModule.
     */
    private final AbstractActivityComponentImpl abstractActivityComponentImpl = this;

    /**
     * Set once in initialize; DoubleCheck makes the first get() create the Activity and every
     * later get() reuse it.
     */
    private dagger.internal.Provider activityProvider;

    private AbstractActivityComponentImpl(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam, applicationComponentParam);

    }

    public static ActivityModule getActivityModule(AbstractActivityComponentImpl instance) {
      return instance.activityModule;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
      // Id 0 must match the only case in SwitchingProvider.get; any other id would throw
      // AssertionError on first access.
      this.activityProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Activity>(abstractActivityComponentImpl, 0));
    }

    @Override
    public Activity activity() {
      return (Activity) activityProvider.get();
    }

    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final AbstractActivityComponentImpl abstractActivityComponentImpl;

      private final int id;

      public SwitchingProvider(AbstractActivityComponentImpl abstractActivityComponentImpl, int id) {
        this.abstractActivityComponentImpl = abstractActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // android.app.Activity
          return (T) ActivityModule_ActivityFactory.activity(AbstractActivityComponentImpl.getActivityModule(abstractActivityComponentImpl));

          // Reached only if a provider were made with an id other than 0; the id is carried in the
          // error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null at once with NullPointerException, so a missing module fails at
      // the setter rather than later.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AbstractActivityComponent build() {
      // Throws IllegalStateException naming the module class if activityModule(...) was never
      // called; the next line does the same for applicationComponent.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AbstractActivityComponentImpl(activityModule, applicationComponent);
    }
  }
}
