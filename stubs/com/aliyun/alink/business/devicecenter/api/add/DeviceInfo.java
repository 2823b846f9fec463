package com.aliyun.alink.business.devicecenter.api.add;

// Stand-in for the Aliyun IoT SDK (not served by any registry): DeviceInfo of the device being provisioned.

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String linkType;
}
