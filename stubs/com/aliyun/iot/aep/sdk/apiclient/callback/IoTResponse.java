package com.aliyun.iot.aep.sdk.apiclient.callback;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTResponse: code 200 with data (fastjson
// JSONObject/JSONArray or a String), or an error code with its localized message.

public class IoTResponse {
    private final int code;
    private final Object data;
    private final String localizedMsg;

    public IoTResponse(int code, Object data, String localizedMsg) {
        this.code = code;
        this.data = data;
        this.localizedMsg = localizedMsg;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getLocalizedMsg() {
        return localizedMsg;
    }
}
