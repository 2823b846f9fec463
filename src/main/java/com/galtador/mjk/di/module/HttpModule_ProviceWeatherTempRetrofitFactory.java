/*
 * Dagger factory for the Retrofit that HttpModule.proviceWeatherTempRetrofit builds. get resolves
 * a Retrofit.Builder and an OkHttpClient from their providers, passes them to the module with the
 * mjk.weather base URL applied there, and returns the result after a null check.
 */
package com.galtador.mjk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProviceWeatherTempRetrofitFactory
    implements Factory<Retrofit> {
  private final HttpModule module;

  /**
   * Both dependencies are Providers, so the builder and the client are obtained on each get, not
   * when the factory is made.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProviceWeatherTempRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static Retrofit provideInstance(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // The factory keeps no Retrofit, so two get calls build two instances unless the caller wraps
    // it for the @Singleton scope.
    return proxyProviceWeatherTempRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProviceWeatherTempRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProviceWeatherTempRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProviceWeatherTempRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.proviceWeatherTempRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
