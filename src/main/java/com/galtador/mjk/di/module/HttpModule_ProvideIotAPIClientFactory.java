/*
 * Dagger factory for the IoT SDK client. It has no dependencies, so get simply calls
 * HttpModule.provideIotAPIClient and throws NullPointerException if that returns null.
 */
package com.galtador.mjk.di.module;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideIotAPIClientFactory
    implements Factory<IoTAPIClient> {
  private final HttpModule module;

  public HttpModule_ProvideIotAPIClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public IoTAPIClient get() {
    return provideInstance(module);
  }

  public static IoTAPIClient provideInstance(HttpModule module) {
    return proxyProvideIotAPIClient(module);
  }

  public static HttpModule_ProvideIotAPIClientFactory create(HttpModule module) {
    return new HttpModule_ProvideIotAPIClientFactory(module);
  }

  /**
   * Each call asks the SDK factory for a client again; nothing is stored between calls.
   */
  public static IoTAPIClient proxyProvideIotAPIClient(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIotAPIClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
