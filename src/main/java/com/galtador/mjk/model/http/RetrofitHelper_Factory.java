/*
 * Builds RetrofitHelper instances for the injector from two providers, one per API interface. The
 * static methods let the same construction happen from providers or from already resolved
 * instances.
 */
package com.galtador.mjk.model.http;

import com.galtador.mjk.model.http.api.GaltadorApis;
import com.galtador.mjk.model.http.api.WeatherTempApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<GaltadorApis> mGaltadorApisProvider;
  private final Provider<WeatherTempApis> mWeatherTempApisProvider;

  public RetrofitHelper_Factory(
      Provider<GaltadorApis> mGaltadorApisProvider,
      Provider<WeatherTempApis> mWeatherTempApisProvider) {
    this.mGaltadorApisProvider = mGaltadorApisProvider;
    this.mWeatherTempApisProvider = mWeatherTempApisProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Each call asks both providers for their current instance and builds a new RetrofitHelper
    // from them.
    return provideInstance(mGaltadorApisProvider, mWeatherTempApisProvider);
  }

  public static RetrofitHelper provideInstance(
      Provider<GaltadorApis> mGaltadorApisProvider,
      Provider<WeatherTempApis> mWeatherTempApisProvider) {
    return new RetrofitHelper(mGaltadorApisProvider.get(), mWeatherTempApisProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static RetrofitHelper_Factory create(
      Provider<GaltadorApis> mGaltadorApisProvider,
      Provider<WeatherTempApis> mWeatherTempApisProvider) {
    return new RetrofitHelper_Factory(mGaltadorApisProvider, mWeatherTempApisProvider);
  }

  /**
   * Skips the providers and constructs directly from instances the caller already holds.
   */
  public static RetrofitHelper newRetrofitHelper(GaltadorApis mGaltadorApis,
      WeatherTempApis mWeatherTempApis) {
    return new RetrofitHelper(mGaltadorApis, mWeatherTempApis);
  }
}
