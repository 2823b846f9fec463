package com.aliyun.alink.linksdk.channel.mobile.api;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IMobileDownstreamListener: onCommand(topic, JSON
// payload) for each pushed message whose topic shouldHandle accepts.

public interface IMobileDownstreamListener {
    void onCommand(String identify, String command);

    boolean shouldHandle(String topic);
}
