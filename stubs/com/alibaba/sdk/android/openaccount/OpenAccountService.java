package com.alibaba.sdk.android.openaccount;

// Stand-in for Alibaba's OpenAccount SDK (not served by any registry): OpenAccountService. authCodeLogin signs
// the account that StubCloud resolves from the auth code into the IoT session; the callback comes on the main looper.

import android.content.Context;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;

public class OpenAccountService {

    public interface LoginCallback {
        void onSuccess(String openId);

        void onFailure(int code, String msg);
    }

    public void authCodeLogin(Context context, String authCode, LoginCallback callback) {
        String openId = StubCloud.login(authCode);
        if (openId == null) {
            StubCloud.deliver(() -> callback.onFailure(10003, "无效的授权码"));
        } else {
            StubCloud.deliver(() -> callback.onSuccess(openId));
        }
    }
}
