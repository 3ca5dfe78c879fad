/*
 * Wraps QuickViewModule.provideRepository as a provider whose three inputs come from
 * DependencySource objects. get() reads local storage, registration and context from their sources
 * in that order and casts each one. It then passes them to the module, which builds a new
 * QuickViewRepositoryImpl.
 */
package com.q2.app.core.dagger;

import android.content.Context;

import com.q2.app.core.quick_view.use_cases.QuickViewContract;
import com.q2.app.core.quick_view.use_cases.QuickViewRegistration;
import com.q2.app.core.utils.use_cases.LocalStorage;

import dagger.internal.Preconditions;
import provision.DependencySource;

public final class QuickViewModule_ProvideRepositoryFactory implements dagger.internal.Provider {
  private final DependencySource localStorageProvider;

  private final DependencySource quickViewRegistrationProvider;

  private final DependencySource contextProvider;

  public QuickViewModule_ProvideRepositoryFactory(DependencySource localStorageProvider,
      DependencySource quickViewRegistrationProvider,
      DependencySource contextProvider) {
    this.localStorageProvider = localStorageProvider;
    this.quickViewRegistrationProvider = quickViewRegistrationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuickViewContract.Repository get() {
    // Each cast throws ClassCastException if its source returns the wrong type, and a failure on
    // an earlier source stops the later sources from being read.
    return provideRepository((LocalStorage) localStorageProvider.get(), (QuickViewRegistration) quickViewRegistrationProvider.get(), (Context) contextProvider.get());
  }

  public static QuickViewModule_ProvideRepositoryFactory create(
      DependencySource localStorageProvider,
      DependencySource quickViewRegistrationProvider,
      DependencySource contextProvider) {
    return new QuickViewModule_ProvideRepositoryFactory(localStorageProvider, quickViewRegistrationProvider, contextProvider);
  }

  public static QuickViewContract.Repository provideRepository(LocalStorage localStorage,
      QuickViewRegistration quickViewRegistration, Context context) {
    // A null repository is rejected with NullPointerException, so callers never receive null from
    // this method.
    return Preconditions.checkNotNullFromProvides(QuickViewModule.provideRepository(localStorage, quickViewRegistration, context));
  }
}
