package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTCredentialManage.

public interface IoTCredentialManage {

    class IoTCredentialData {
    }

    IoTCredentialData getIoTCredential();

    String getIoTToken();
}
