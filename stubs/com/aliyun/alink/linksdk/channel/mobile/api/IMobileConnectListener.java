package com.aliyun.alink.linksdk.channel.mobile.api;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IMobileConnectListener.

public interface IMobileConnectListener {
    void onConnectStateChange(MobileConnectState state);
}
