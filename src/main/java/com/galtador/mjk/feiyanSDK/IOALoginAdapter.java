/*
 * Replaces the standard OpenAccount login with an auth-code login that uses the session ID held by
 * App. The caller's callback is wrapped in OALoginAdapter's own callback adapter, so results reach
 * it in the usual form.
 */
package com.galtador.mjk.feiyanSDK;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;
import com.galtador.mjk.app.App;

import java.util.Map;

public class IOALoginAdapter extends OALoginAdapter {
    private String TAG = "IOALoginAdapter";

    private Context context;
    public IOALoginAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void login(ILoginCallback callback, Map<String, String> hashMap) {
        OpenAccountService openAccountService = OpenAccountSDK.getService(OpenAccountService.class);
        // The passed map is ignored; the auth code comes only from
        // App.getInstance().getSessionID().
        openAccountService.authCodeLogin(context, App.getInstance().getSessionID(), new OALoginAdapter.OALoginCallback(callback));
    }
}
