package com.aliyun.alink.linksdk.channel.mobile.api;

// Stand-in for the Aliyun IoT SDK (not served by any registry): MobileConnectState.

public enum MobileConnectState {
    CONNECTED
}
