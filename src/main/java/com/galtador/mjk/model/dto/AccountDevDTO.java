/*
 * Data carrier for one bound device, with getters and setters and no validation, so status and
 * owned hold whatever integers the answer carries. It is Serializable, so it can be passed in
 * Intent or Bundle extras. Both the nickname and the product name are kept, so a display label can
 * fall back from one to the other.
 */
package com.galtador.mjk.model.dto;

import java.io.Serializable;

/**
 * One device bound to the account, as listed by /uc/listBindingByAccount. status: 1 online,
 * 3 offline, 8 disabled, 0 not activated; owned is 1 when the account is the device's manager.
 */
public class AccountDevDTO implements Serializable {
    private String iotId;
    private String nickName;
    private String productName;
    private String productKey;
    private String deviceName;
    private String productImage;
    /**
     * Defaults to 0 when the field is never set, which reads as not activated under the codes
     * above.
     */
    private int status;
    /**
     * Likewise 0 when never set, meaning the account is not the manager.
     */
    private int owned;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }
}
