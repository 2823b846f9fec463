package com.galtador.mjk.model.dto;

import java.io.Serializable;

/**
 * The device a message refers to (the "device" of a message's extData).
 */
public class SimpleDevDTO implements Serializable {
    private String iotId;
    private String productKey;
    private String deviceName;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
