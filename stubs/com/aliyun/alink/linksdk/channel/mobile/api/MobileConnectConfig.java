package com.aliyun.alink.linksdk.channel.mobile.api;

// Stand-in for the Aliyun IoT SDK (not served by any registry): MobileConnectConfig.

public class MobileConnectConfig {
    public String appkey;
    public String securityGuardAuthcode;
    public boolean autoSelectChannelHost;
}
