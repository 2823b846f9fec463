/*
 * Dagger factory that binds HttpHelper: each get fetches a RetrofitHelper from its provider,
 * passes it through AppModule.provideHttpHelper and returns it after a null check that throws
 * NullPointerException.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.model.http.HttpHelper;
import com.galtador.mjk.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  /**
   * The RetrofitHelper is requested only inside get, never in the constructor, so creating the
   * factory constructs nothing.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    return provideInstance(module, retrofitHelperProvider);
  }

  /**
   * Nothing is cached here: two get calls ask the provider twice, and whether they receive the
   * same RetrofitHelper depends on that provider's scope.
   */
  public static HttpHelper provideInstance(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return proxyProvideHttpHelper(module, retrofitHelperProvider.get());
  }

  public static AppModule_ProvideHttpHelperFactory create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  public static HttpHelper proxyProvideHttpHelper(AppModule instance, RetrofitHelper httpHelper) {
    return Preconditions.checkNotNull(
        instance.provideHttpHelper(httpHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
