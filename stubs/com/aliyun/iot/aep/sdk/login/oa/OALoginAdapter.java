package com.aliyun.iot.aep.sdk.login.oa;

// Stand-in for the Aliyun IoT SDK (not served by any registry): OALoginAdapter, the OpenAccount login adapter
// base; the app's subclass does the login, OALoginCallback turns the OpenAccount result into an ILoginCallback one.

import android.content.Context;

import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;

import java.util.Map;

public abstract class OALoginAdapter {

    public OALoginAdapter(Context context) {
    }

    public abstract void login(ILoginCallback callback, Map<String, String> params);

    public static class OALoginCallback implements OpenAccountService.LoginCallback {
        private final ILoginCallback callback;

        public OALoginCallback(ILoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String openId) {
            callback.onLoginSuccess();
        }

        @Override
        public void onFailure(int code, String msg) {
            callback.onLoginFailed(code, msg);
        }
    }
}
