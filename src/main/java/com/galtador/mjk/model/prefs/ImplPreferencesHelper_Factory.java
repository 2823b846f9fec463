/*
 * Dagger factory that builds ImplPreferencesHelper with its no-argument constructor. create()
 * always hands back the one static factory instance, but get(), provideInstance() and
 * newImplPreferencesHelper() each construct a new helper on every call.
 */
package com.galtador.mjk.model.prefs;

import dagger.internal.Factory;

public final class ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
  private static final ImplPreferencesHelper_Factory INSTANCE =
      new ImplPreferencesHelper_Factory();

  @Override
  public ImplPreferencesHelper get() {
    return provideInstance();
  }

  public static ImplPreferencesHelper provideInstance() {
    return new ImplPreferencesHelper();
  }

  public static ImplPreferencesHelper_Factory create() {
    return INSTANCE;
  }

  public static ImplPreferencesHelper newImplPreferencesHelper() {
    return new ImplPreferencesHelper();
  }
}
