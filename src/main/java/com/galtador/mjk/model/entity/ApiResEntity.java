package com.galtador.mjk.model.entity;

import java.io.Serializable;

/**
 * Result of one IoT call: success flag, the answer's data when it succeeded, a message otherwise.
 */
public class ApiResEntity implements Serializable {
    private boolean success;
    private String msg;
    private Object ioTData;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getIoTData() {
        return ioTData;
    }

    public void setIoTData(Object ioTData) {
        this.ioTData = ioTData;
    }
}
