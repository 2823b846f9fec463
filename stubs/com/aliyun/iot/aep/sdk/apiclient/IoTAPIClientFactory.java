package com.aliyun.iot.aep.sdk.apiclient;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTAPIClientFactory: hands out the one client.

public class IoTAPIClientFactory {
    private static final IoTAPIClient CLIENT = new IoTAPIClient();

    public IoTAPIClient getClient() {
        return CLIENT;
    }
}
