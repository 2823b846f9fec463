/*
 * Serializable holder for a user's profile and session values, which HttpHelper's login and
 * refreshToken calls return as their payload. Each private field has a getter and setter with no
 * checks, so whatever a response or caller supplies is stored as given.
 */
package com.galtador.mjk.model.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * Unset int fields read as 0 and unset String fields as null, so a 0 id does not by itself
     * show that a value was ever set.
     */
    private int userinfoId;
    private String userinfoMobile;
    /**
     * Sex is kept as an int code, and this class gives its values no meaning.
     */
    private int userinfoSex;
    private String addressFullAddress;
    private String userinfoPicture;
    private String userinfoLoginName;
    /**
     * Two address ids exist side by side: userinfoAddressId as an int here and addressId as a
     * String further down. The class never links or converts one to the other.
     */
    private int userinfoAddressId;
    private String userinfoOpenId;
    private String token;
    private String addressId;
    private String devType;

    public int getUserinfoSex() {
        return userinfoSex;
    }

    public void setUserinfoSex(int userinfoSex) {
        this.userinfoSex = userinfoSex;
    }

    public int getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(int userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUserinfoMobile() {
        return userinfoMobile;
    }

    public void setUserinfoMobile(String userinfoMobile) {
        this.userinfoMobile = userinfoMobile;
    }

    public String getAddressFullAddress() {
        return addressFullAddress;
    }

    public void setAddressFullAddress(String addressFullAddress) {
        this.addressFullAddress = addressFullAddress;
    }

    public String getUserinfoPicture() {
        return userinfoPicture;
    }

    public void setUserinfoPicture(String userinfoPicture) {
        this.userinfoPicture = userinfoPicture;
    }

    public String getUserinfoLoginName() {
        return userinfoLoginName;
    }

    public void setUserinfoLoginName(String userinfoLoginName) {
        this.userinfoLoginName = userinfoLoginName;
    }

    public int getUserinfoAddressId() {
        return userinfoAddressId;
    }

    public void setUserinfoAddressId(int userinfoAddressId) {
        this.userinfoAddressId = userinfoAddressId;
    }

    public String getUserinfoOpenId() {
        return userinfoOpenId;
    }

    public void setUserinfoOpenId(String userinfoOpenId) {
        this.userinfoOpenId = userinfoOpenId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }
}
