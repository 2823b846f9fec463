/*
 * Pairs an API name with a version string. Both are set only in the constructor and no setters
 * exist, so they cannot be changed through this class.
 */
package com.galtador.mjk.model.entity;

import java.io.Serializable;

/**
 * Api实体类
 */


public class ApiEntity implements Serializable {
    private String api;
    private String version;

    public ApiEntity(String api, String version) {
        this.api = api;
        this.version = version;
    }

    public String getApi() {
        return api;
    }

    public String getVersion() {
        return version;
    }
}
