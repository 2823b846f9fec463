package com.aliyun.iot.aep.sdk.apiclient;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTAPIClient. Requests are answered by the
// in-memory StubCloud; the callback comes on the main looper, as the real client calls back on the main thread.

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class IoTAPIClient {

    public void send(IoTRequest request, IoTCallback callback) {
        IoTResponse response = StubCloud.handle(request);
        StubCloud.deliver(() -> callback.onResponse(request, response));
        // Device reports caused by the request reach the channel after the response.
        StubCloud.flush();
    }
}
