/*
 * Wraps QuickViewModule.provideLocalStorage as a provider: get() takes a value from the
 * DependencySource, casts it to Context and builds storage from it.
 */
package com.q2.app.core.dagger;

import android.content.Context;

import com.q2.app.core.utils.use_cases.LocalStorage;

import dagger.internal.Preconditions;
import provision.DependencySource;

public final class QuickViewModule_ProvideLocalStorageFactory implements dagger.internal.Provider {
  private final DependencySource contextProvider;

  public QuickViewModule_ProvideLocalStorageFactory(DependencySource contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    return provideLocalStorage((Context) contextProvider.get());
  }

  public static QuickViewModule_ProvideLocalStorageFactory create(DependencySource contextProvider) {
    return new QuickViewModule_ProvideLocalStorageFactory(contextProvider);
  }

  public static LocalStorage provideLocalStorage(Context context) {
    // Rejects a null storage with NullPointerException; each call yields a new SecureStorage.
    return Preconditions.checkNotNullFromProvides(QuickViewModule.provideLocalStorage(context));
  }
}
