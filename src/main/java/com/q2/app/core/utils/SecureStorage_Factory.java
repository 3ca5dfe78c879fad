/*
 * Supplies SecureStorage objects to dependency injection: get() takes a Context from the provider
 * and builds a new SecureStorage on each call, and the static create and newInstance methods wrap
 * those same two constructors.
 */
package com.q2.app.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureStorage_Factory implements Factory<SecureStorage> {
  private final Provider<Context> contextProvider;

  public SecureStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorage get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SecureStorage_Factory create(Provider<Context> contextProvider) {
    return new SecureStorage_Factory(contextProvider);
  }

  public static SecureStorage newInstance(Context context) {
    return new SecureStorage(context);
  }
}
