/*
 * Dagger factory for IoTHelperImpl. create wraps a Provider of IoTAPIClient. Each get asks that
 * provider for a client and builds a new IoTHelperImpl around it through provideInstance and
 * newIoTHelperImpl, so this factory caches neither the helper nor the client.
 */
package com.galtador.mjk.model.http;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IoTHelperImpl_Factory implements Factory<IoTHelperImpl> {
    private final Provider<IoTAPIClient> ioTAPIClientProvider;

    public IoTHelperImpl_Factory(final Provider<IoTAPIClient> ioTAPIClientProvider) {
        this.ioTAPIClientProvider = ioTAPIClientProvider;
    }

    @Override
    public IoTHelperImpl get() {
        return provideInstance(this.ioTAPIClientProvider);
    }

    public static IoTHelperImpl provideInstance(final Provider<IoTAPIClient> ioTAPIClientProvider) {
        // The provider is asked once per call, so each new helper receives whatever client the
        // provider returns at that moment.
        return newIoTHelperImpl(ioTAPIClientProvider.get());
    }

    public static IoTHelperImpl_Factory create(final Provider<IoTAPIClient> ioTAPIClientProvider) {
        return new IoTHelperImpl_Factory(ioTAPIClientProvider);
    }

    public static IoTHelperImpl newIoTHelperImpl(IoTAPIClient ioTAPIClient) {
        return new IoTHelperImpl(ioTAPIClient);
    }
}
