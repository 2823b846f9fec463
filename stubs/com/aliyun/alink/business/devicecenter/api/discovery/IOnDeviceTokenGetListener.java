package com.aliyun.alink.business.devicecenter.api.discovery;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IOnDeviceTokenGetListener.

public interface IOnDeviceTokenGetListener {
    void onSuccess(String token);

    void onFail(String reason);
}
