package com.q2.app.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import provider.ContextProvider;

public final class SecureStorage_Factory implements Factory<SecureStorage> {
  private final ContextProvider contextProvider;

  public SecureStorage_Factory(ContextProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorage get() {
    // Every call builds a new SecureStorage; nothing is cached here.
    return newInstance((Context) contextProvider.get());
  }

  public static SecureStorage_Factory create(ContextProvider contextProvider) {
    return new SecureStorage_Factory(contextProvider);
  }

  public static SecureStorage newInstance(Context context) {
    return new SecureStorage(context);
  }
}
