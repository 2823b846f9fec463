/*
 * Dagger factory for IoTHelper: get pulls an IoTHelperImpl from its provider and returns what
 * AppModule.provideIoTHelper gives back, with a null rejected by a NullPointerException.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.model.http.IoTHelper;
import com.galtador.mjk.model.http.IoTHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIoTHelperFactory implements Factory<IoTHelper> {
  private final AppModule module;

  /**
   * A deferred dependency: the IoTHelperImpl is obtained on each get, not at construction.
   */
  private final Provider<IoTHelperImpl> ioTHelperImplProvider;

  public AppModule_ProvideIoTHelperFactory(
      AppModule module, Provider<IoTHelperImpl> ioTHelperImplProvider) {
    this.module = module;
    this.ioTHelperImplProvider = ioTHelperImplProvider;
  }

  @Override
  public IoTHelper get() {
    return provideInstance(module, ioTHelperImplProvider);
  }

  public static IoTHelper provideInstance(
      AppModule module, Provider<IoTHelperImpl> ioTHelperImplProvider) {
    return proxyProvideIoTHelper(module, ioTHelperImplProvider.get());
  }

  public static AppModule_ProvideIoTHelperFactory create(
      AppModule module, Provider<IoTHelperImpl> ioTHelperImplProvider) {
    return new AppModule_ProvideIoTHelperFactory(module, ioTHelperImplProvider);
  }

  public static IoTHelper proxyProvideIoTHelper(AppModule instance, IoTHelperImpl ioTHelper) {
    return Preconditions.checkNotNull(
        instance.provideIoTHelper(ioTHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
