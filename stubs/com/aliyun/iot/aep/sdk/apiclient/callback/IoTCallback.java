package com.aliyun.iot.aep.sdk.apiclient.callback;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTCallback.

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTCallback {
    void onFailure(IoTRequest request, Exception e);

    void onResponse(IoTRequest request, IoTResponse response);
}
