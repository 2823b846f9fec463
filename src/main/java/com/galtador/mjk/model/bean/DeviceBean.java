/*
 * Plain holder for one device-list row, with getters and setters only. The text shown to the user
 * sits beside the ids that address the device (iotId, productKey, deviceName), and nothing here
 * checks or derives one from another.
 */
package com.galtador.mjk.model.bean;

/**
 * One row of the device list: the label (nickname or product name), the state text and image,
 * plus the ids of the device it stands for.
 */
public class DeviceBean {
    private String name;
    private String iotId;
    /**
     * Write-only in this class: no getter returns it.
     */
    private String displayname;
    /**
     * Numeric status kept separately from the state text and image; this class does not keep them
     * consistent.
     */
    private int status;
    private String deviceName;
    private String productKey;
    private String imgUrl;
    /**
     * Display text for the row, set by whoever builds the row.
     */
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
