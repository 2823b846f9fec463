/*
 * Dagger factory that assembles a DataManager. get resolves the HttpHelper, PreferencesHelper and
 * IoTHelper providers, hands the three instances to AppModule.provideDataManager and checks that
 * the result is not null. Nothing is resolved when the factory is created; all the work happens in
 * get.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.http.HttpHelper;
import com.galtador.mjk.model.http.IoTHelper;
import com.galtador.mjk.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  /**
   * Each dependency is a Provider, so building it, and anything it depends on, waits until get.
   */
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<IoTHelper> ioTHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<IoTHelper> ioTHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.ioTHelperProvider = ioTHelperProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(module, httpHelperProvider, preferencesHelperProvider, ioTHelperProvider);
  }

  /**
   * Arguments are resolved left to right: HTTP first, then preferences, then IoT, so any work done
   * while constructing them happens in that order. The factory does not cache, so each call builds
   * a new DataManager unless something around it does.
   */
  public static DataManager provideInstance(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<IoTHelper> ioTHelperProvider) {
    return proxyProvideDataManager(
            module, httpHelperProvider.get(), preferencesHelperProvider.get(), ioTHelperProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<IoTHelper> ioTHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(
            module, httpHelperProvider, preferencesHelperProvider, ioTHelperProvider);
  }

  /**
   * Takes ready instances, so the module method can be reached without going through any provider.
   */
  public static DataManager proxyProvideDataManager(
      AppModule instance,
      HttpHelper httpHelper,
      PreferencesHelper preferencesHelper,
      IoTHelper ioTHelper) {
    return Preconditions.checkNotNull(
        instance.provideDataManager(httpHelper, preferencesHelper, ioTHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
