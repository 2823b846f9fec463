/*
 * Builds the app-wide object graph once. initialize wires a chain of providers from AppModule and
 * HttpModule, and nearly every link is wrapped in DoubleCheck, so its object is made on the first
 * get() and reused afterwards. A request for DataManager pulls HttpHelper, PreferencesHelper and
 * IoTHelper, which in turn pull the Retrofit services, the Retrofit instances, the OkHttpClient
 * and the builders. Building the component creates only the providers themselves. An AppModule
 * must be supplied, while HttpModule has a default.
 */
package com.galtador.mjk.di.component;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.galtador.mjk.app.App;
import com.galtador.mjk.di.module.AppModule;
import com.galtador.mjk.di.module.AppModule_ProvideApplicationContextFactory;
import com.galtador.mjk.di.module.AppModule_ProvideDataManagerFactory;
import com.galtador.mjk.di.module.AppModule_ProvideHttpHelperFactory;
import com.galtador.mjk.di.module.AppModule_ProvideIoTHelperFactory;
import com.galtador.mjk.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.galtador.mjk.di.module.HttpModule;
import com.galtador.mjk.di.module.HttpModule_ProviceWeatherTempRetrofitFactory;
import com.galtador.mjk.di.module.HttpModule_ProvideClientFactory;
import com.galtador.mjk.di.module.HttpModule_ProvideGaltadorRetrofitFactory;
import com.galtador.mjk.di.module.HttpModule_ProvideGaltadorServiceFactory;
import com.galtador.mjk.di.module.HttpModule_ProvideIotAPIClientFactory;
import com.galtador.mjk.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.galtador.mjk.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.galtador.mjk.di.module.HttpModule_ProvideWeatherTempServiceFactory;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.db.RealmHelper;
import com.galtador.mjk.model.http.HttpHelper;
import com.galtador.mjk.model.http.IoTHelper;
import com.galtador.mjk.model.http.IoTHelperImpl_Factory;
import com.galtador.mjk.model.http.RetrofitHelper;
import com.galtador.mjk.model.http.RetrofitHelper_Factory;
import com.galtador.mjk.model.http.api.GaltadorApis;
import com.galtador.mjk.model.http.api.WeatherTempApis;
import com.galtador.mjk.model.prefs.ImplPreferencesHelper;
import com.galtador.mjk.model.prefs.ImplPreferencesHelper_Factory;
import com.galtador.mjk.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached App from appModule; every getContext call returns this same instance.
   */
  private Provider<App> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideGaltadorRetrofitProvider;

  private Provider<GaltadorApis> provideGaltadorServiceProvider;

  private Provider<Retrofit> proviceWeatherTempRetrofitProvider;

  private Provider<WeatherTempApis> provideWeatherTempServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new RetrofitHelper; here it is only passed
   * to the HttpHelper provider.
   */
  private RetrofitHelper_Factory retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<IoTAPIClient> provideIotAPIClientProvider;

  /**
   * Also unwrapped; only the IoTHelper provider below reads it.
   */
  private IoTHelperImpl_Factory ioTHelperImplProvider;

  private Provider<IoTHelper> provideIoTHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * initialize runs inside the constructor, so every provider field is set before any accessor can
   * be called.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider objects it depends on when create runs, so a
   * field must be assigned above the line that passes it on. Moving provideClientProvider below
   * the two Retrofit providers would hand them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck builds the value on the first get() under a lock and returns that same object on
    // every later get().
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    // The client is built from the cached OkHttpClient.Builder, and this provider yields one
    // client for the component's life.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
    this.provideGaltadorRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideGaltadorRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    // The Galtador service depends only on the Galtador Retrofit, so its first get() also triggers
    // that Retrofit's construction.
    this.provideGaltadorServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideGaltadorServiceFactory.create(
                builder.httpModule, provideGaltadorRetrofitProvider));
    // Receives the same cached Retrofit.Builder and client as the Galtador Retrofit.
    this.proviceWeatherTempRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProviceWeatherTempRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideWeatherTempServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideWeatherTempServiceFactory.create(
                builder.httpModule, proviceWeatherTempRetrofitProvider));
    // Combines the two cached API services; unlike its neighbours, this provider adds no caching.
    this.retrofitHelperProvider =
        RetrofitHelper_Factory.create(
            provideGaltadorServiceProvider, provideWeatherTempServiceProvider);
    // HttpHelper is the cached result of appModule applied to a RetrofitHelper, so DataManager
    // sees one HttpHelper for the component's life.
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
    // ImplPreferencesHelper_Factory.create() takes no providers, so the preferences helper has no
    // dependencies inside this graph.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, ImplPreferencesHelper_Factory.create()));
    // The IoT API client needs only httpModule and is independent of the OkHttp and Retrofit chain
    // above.
    this.provideIotAPIClientProvider =
        DoubleCheck.provider(HttpModule_ProvideIotAPIClientFactory.create(builder.httpModule));
    this.ioTHelperImplProvider = IoTHelperImpl_Factory.create(provideIotAPIClientProvider);
    this.provideIoTHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideIoTHelperFactory.create(builder.appModule, ioTHelperImplProvider));
    // DataManager is the top of the chain: its first get() triggers construction of the HTTP,
    // preferences and IoT helpers it depends on.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                provideHttpHelperProvider,
                providePreferencesHelperProvider,
                provideIoTHelperProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Both services come from cached providers, so every RetrofitHelper made here shares the same
    // two API service objects with the one behind DataManager.
    return new RetrofitHelper(provideGaltadorServiceProvider.get(), provideWeatherTempServiceProvider.get());
  }

  @Override
  public RealmHelper realmHelper() {
    return new RealmHelper();
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    // This object is distinct from the PreferencesHelper held inside DataManager, which reaches it
    // through appModule.
    return new ImplPreferencesHelper();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    public AppComponent build() {
      // appModule has no default: build fails with IllegalStateException if appModule(...) was
      // never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A missing HttpModule is replaced by a default-constructed one.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws at once on null, so a null module shows up here rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
