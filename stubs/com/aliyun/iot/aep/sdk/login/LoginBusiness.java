package com.aliyun.iot.aep.sdk.login;

// Stand-in for the Aliyun IoT SDK (not served by any registry): LoginBusiness. The app registers its adapter once
// with init(context, adapter, env); login runs through it, the session itself lives in StubCloud. Callbacks come on the main looper.

import android.content.Context;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;

import java.util.HashMap;

public class LoginBusiness {
    private static OALoginAdapter adapter;

    public static void init(Context context, OALoginAdapter loginAdapter, String env) {
        adapter = loginAdapter;
    }

    public static void login(ILoginCallback callback) {
        if (adapter == null) {
            StubCloud.deliver(() -> callback.onLoginFailed(-1, "LoginBusiness未初始化"));
            return;
        }
        adapter.login(callback, new HashMap<>());
    }

    public static boolean isLogin() {
        return StubCloud.currentAccount() != null;
    }

    public static void logout(ILogoutCallback callback) {
        StubCloud.logout();
        StubCloud.deliver(callback::onLogoutSuccess);
    }

    public static void refreshSession(boolean force, IRefreshSessionCallback callback) {
        boolean ok = StubCloud.currentAccount() != null;
        StubCloud.deliver(ok ? callback::onRefreshSuccess : callback::onRefreshFailed);
    }
}
