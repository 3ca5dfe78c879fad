/*
 * Builds a QuickViewComponent from a required ContextModule. It assembles quick-view objects anew
 * on every request, with no caching. getQvRegistration() wraps a fresh LocalStorage. getQvData()
 * wraps a repository that receives its own fresh LocalStorage, a fresh QuickViewRegistration and
 * the module's context.
 */
package com.q2.app.core.dagger;

import com.q2.app.core.quick_view.use_cases.QuickViewContract;
import com.q2.app.core.quick_view.use_cases.QuickViewData;
import com.q2.app.core.quick_view.use_cases.QuickViewRegistration;
import com.q2.app.core.utils.use_cases.LocalStorage;

import dagger.internal.Preconditions;

public final class DaggerQuickViewComponent {
  private DaggerQuickViewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class QuickViewComponentImpl implements QuickViewComponent {
    private final ContextModule contextModule;

    private final QuickViewComponentImpl quickViewComponentImpl = this;

    private QuickViewComponentImpl(ContextModule contextModuleParam) {
      this.contextModule = contextModuleParam;
    }

    private LocalStorage localStorage() {
      // Creates a new SecureStorage for the context on each call.
      return QuickViewModule_ProvideLocalStorageFactory.provideLocalStorage(ContextModule_ContextFactory.context(contextModule));
    }

    private QuickViewContract.Repository repository() {
      // Arguments are evaluated left to right, so one getQvData() call creates two SecureStorage
      // objects: one here and one inside getQvRegistration().
      return QuickViewModule_ProvideRepositoryFactory.provideRepository(localStorage(), getQvRegistration(), ContextModule_ContextFactory.context(contextModule));
    }

    @Override
    public QuickViewRegistration getQvRegistration() {
      return new QuickViewRegistration(localStorage());
    }

    @Override
    public QuickViewData getQvData() {
      return new QuickViewData(repository());
    }
  }

  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public QuickViewComponent build() {
      // A missing contextModule throws IllegalStateException at build().
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new QuickViewComponentImpl(contextModule);
    }
  }
}
