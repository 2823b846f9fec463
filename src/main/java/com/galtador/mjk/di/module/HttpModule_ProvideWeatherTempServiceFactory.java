/*
 * Supplies WeatherTempApis to Dagger by passing a Retrofit from the injected provider to the
 * module's provideWeatherTempService. get, provideInstance and the proxy method form one chain:
 * fetch Retrofit, call the module, then reject a null result.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.model.http.api.WeatherTempApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideWeatherTempServiceFactory
    implements Factory<WeatherTempApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideWeatherTempServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherTempApis get() {
    return provideInstance(module, retrofitProvider);
  }

  public static WeatherTempApis provideInstance(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is requested from the provider on every call, so that provider's scoping decides
    // whether instances are shared.
    return proxyProvideWeatherTempService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideWeatherTempServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideWeatherTempServiceFactory(module, retrofitProvider);
  }

  public static WeatherTempApis proxyProvideWeatherTempService(
      HttpModule instance, Retrofit retrofit) {
    // A null service from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideWeatherTempService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
