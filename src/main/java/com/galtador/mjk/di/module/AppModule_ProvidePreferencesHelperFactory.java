/*
 * Dagger factory for PreferencesHelper: each get requests an ImplPreferencesHelper from the held
 * provider, routes it through AppModule.providePreferencesHelper and returns the non-null result.
 * Construction only stores the module and the provider.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.model.prefs.ImplPreferencesHelper;
import com.galtador.mjk.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  /**
   * Delegates to the static path, so callers with or without a factory instance reach the module
   * the same way.
   */
  @Override
  public PreferencesHelper get() {
    return provideInstance(module, implPreferencesHelperProvider);
  }

  public static PreferencesHelper provideInstance(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return proxyProvidePreferencesHelper(module, implPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(
      AppModule instance, ImplPreferencesHelper implPreferencesHelper) {
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper(implPreferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
