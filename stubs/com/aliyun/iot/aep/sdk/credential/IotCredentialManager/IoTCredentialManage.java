package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IoTCredentialManage.

public interface IoTCredentialManage {

    class IoTCredentialData {
        public String iotToken;
        public String identity;
    }

    IoTCredentialData getIoTCredential();

    String getIoTToken();
}
