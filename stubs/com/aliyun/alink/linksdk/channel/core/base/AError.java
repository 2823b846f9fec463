package com.aliyun.alink.linksdk.channel.core.base;

// Stand-in for the Aliyun IoT SDK (not served by any registry): AError, a channel error.

public class AError {
    private final int code;
    private final String msg;

    public AError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
