package com.aliyun.iot.aep.sdk.login;

// Stand-in for the Aliyun IoT SDK (not served by any registry): ILoginCallback.

public interface ILoginCallback {
    void onLoginSuccess();

    void onLoginFailed(int code, String msg);
}
