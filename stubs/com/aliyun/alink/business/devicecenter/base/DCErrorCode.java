package com.aliyun.alink.business.devicecenter.base;

// Stand-in for the Aliyun IoT SDK (not served by any registry): DCErrorCode.

public class DCErrorCode {
    public String code;
    public String msg;

    public DCErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
