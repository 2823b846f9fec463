package com.aliyun.iot.aep.sdk.apiclient.request;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTRequest (built by IoTRequestBuilder).

import java.util.Map;

public class IoTRequest {
    private final String path;
    private final String authType;
    private final Map<String, Object> params;

    IoTRequest(String path, String authType, Map<String, Object> params) {
        this.path = path;
        this.authType = authType;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public String getAuthType() {
        return authType;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
