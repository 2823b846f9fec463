package com.aliyun.alink.business.devicecenter.api.discovery;

// Stand-in for the Aliyun IoT SDK (not served by any registry): LocalDeviceMgr: asks the provisioned device
// (in StubCloud) for its one-time bind token; the answer comes on the main looper.

import android.content.Context;

import com.aliyun.iot.aep.sdk.apiclient.StubCloud;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void getDeviceToken(Context context, String productKey, String deviceName, int timeout,
                               IOnDeviceTokenGetListener listener) {
        String token = StubCloud.deviceToken(productKey, deviceName);
        if (token == null) {
            StubCloud.deliver(() -> listener.onFail("获取设备token超时"));
        } else {
            StubCloud.deliver(() -> listener.onSuccess(token));
        }
    }
}
