package com.aliyun.iot.aep.sdk.login;

// Stand-in for the Aliyun IoT SDK (not served by any registry): ILogoutCallback.

public interface ILogoutCallback {
    void onLogoutSuccess();

    void onLogoutFailed(int code, String msg);
}
