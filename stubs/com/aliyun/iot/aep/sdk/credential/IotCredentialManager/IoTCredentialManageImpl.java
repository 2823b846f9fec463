package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTCredentialManageImpl: the IoT token of the
// session held by StubCloud (null when nobody is logged in).

import android.content.Context;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;

public class IoTCredentialManageImpl implements IoTCredentialManage {
    private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();

    public static IoTCredentialManageImpl getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public IoTCredentialData getIoTCredential() {
        return new IoTCredentialData();
    }

    @Override
    public String getIoTToken() {
        return StubCloud.iotToken();
    }
}
