package com.aliyun.iot.aep.sdk.login;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IRefreshSessionCallback.

public interface IRefreshSessionCallback {
    void onRefreshSuccess();

    void onRefreshFailed();
}
