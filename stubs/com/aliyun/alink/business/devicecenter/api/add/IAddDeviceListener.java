package com.aliyun.alink.business.devicecenter.api.add;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IAddDeviceListener.

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public interface IAddDeviceListener {
    void onPreCheck(boolean passed, DCErrorCode error);

    void onProvisionPrepare(int retryedTimes);

    void onProvisioning();

    void onProvisionStatus(ProvisionStatus status);

    void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode error);
}
