package com.aliyun.alink.linksdk.channel.mobile.api;

// Stand-in for the Aliyun IoT SDK (not served by any registry): MobileChannel, the push channel from the cloud.
// bindAccount ties it to the account of an IoT token; StubCloud then pushes that account's device reports to the
// registered downstream listeners on the main looper.

import android.content.Context;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.iot.aep.sdk.apiclient.StubCloud;

public class MobileChannel {
    private static final MobileChannel INSTANCE = new MobileChannel();

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    public void startConnect(Context context, MobileConnectConfig config, IMobileConnectListener listener) {
        StubCloud.deliver(() -> listener.onConnectStateChange(MobileConnectState.CONNECTED));
    }

    public void bindAccount(String iotToken, IMobileRequestListener listener) {
        if (StubCloud.bindChannel(iotToken)) {
            StubCloud.deliver(() -> listener.onSuccess("200"));
        } else {
            StubCloud.deliver(() -> listener.onFailure(new AError()));
        }
    }

    public void registerDownstreamListener(boolean sendAck, IMobileDownstreamListener listener) {
        StubCloud.addListener(listener);
    }

    public void unRegisterDownstreamListener(IMobileDownstreamListener listener) {
        StubCloud.removeListener(listener);
    }
}
