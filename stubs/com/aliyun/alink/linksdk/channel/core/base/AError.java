package com.aliyun.alink.linksdk.channel.core.base;

// Stand-in for the Aliyun IoT SDK (not served by any registry): AError, a channel error.

public class AError {
}
