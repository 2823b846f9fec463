/*
 * Turns an IoT SDK response or a local error message into an ApiResEntity. Only code 200 counts as
 * success and carries the response data; two codes get fixed messages, and any other code gets the
 * SDK message plus the code.
 */
package com.galtador.mjk.util;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.galtador.mjk.model.entity.ApiResEntity;

/**
 * HttpIoTResponse
 */
public class HIRUtil {
    /**
     * Returns a failed entity with the message prefixed and no IoT data set.
     */
    public static ApiResEntity getError(String msg) {
        ApiResEntity apiResEntity = new ApiResEntity();
        apiResEntity.setSuccess(false);
        apiResEntity.setMsg("信息：" + msg);
        return apiResEntity;
    }

    /**
     * http 返回处理
     */
    public static ApiResEntity getRes(IoTResponse ioTResponse) {
        ApiResEntity apiResEntity;
        int iotCode = ioTResponse.getCode();
        apiResEntity = new ApiResEntity();
        // The failure branches never set data, so callers should check success before reading it.
        if (iotCode == 200) {
            apiResEntity.setIoTData(ioTResponse.getData());
            apiResEntity.setSuccess(true);
        } else if (iotCode == 9201) {
            apiResEntity.setSuccess(false);
            apiResEntity.setMsg("设备已离线");
        } else if (iotCode == 2066) {
            apiResEntity.setSuccess(false);
            apiResEntity.setMsg("用户为非管理员");
        }
        else {
            // For example, code 500 with the SDK message "x" yields "信息：x , 错误代码：500".
            String msg = "信息：" + ioTResponse.getLocalizedMsg() + " , 错误代码：" + iotCode;
            apiResEntity.setSuccess(false);
            apiResEntity.setMsg(msg);
        }
        return apiResEntity;
    }


}
