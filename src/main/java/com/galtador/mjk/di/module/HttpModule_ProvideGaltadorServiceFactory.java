/*
 * Dagger factory for GaltadorApis: get resolves the Retrofit from its provider, asks
 * HttpModule.provideGaltadorService to create the interface implementation, and throws
 * NullPointerException if none comes back.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.model.http.api.GaltadorApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideGaltadorServiceFactory implements Factory<GaltadorApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideGaltadorServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GaltadorApis get() {
    return provideInstance(module, retrofitProvider);
  }

  public static GaltadorApis provideInstance(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideGaltadorService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideGaltadorServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideGaltadorServiceFactory(module, retrofitProvider);
  }

  /**
   * Creating the API through Retrofit happens on every call; the factory keeps no instance between
   * calls.
   */
  public static GaltadorApis proxyProvideGaltadorService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideGaltadorService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
