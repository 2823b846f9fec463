/*
 * Builds IoT API requests whose path and API version come from an ApiEntity. There are three
 * shapes, taking no parameters, one key/value pair or a whole parameter map. Each shape has a
 * variant that also sets the auth type to "iotAuth". Methods without that suffix leave the auth
 * type unset, so the builder's default applies.
 */
package com.galtador.mjk.util;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.galtador.mjk.model.entity.ApiEntity;

import java.util.Map;

public class IoTRequestUtil {

    public static IoTRequest getRequest(ApiEntity apiEntity) {
        IoTRequest iotRequest = new IoTRequestBuilder()
                .setPath(apiEntity.getApi())
                .setApiVersion(apiEntity.getVersion()).build();
        return iotRequest;
    }
    /**
     * Same as getRequest but with the "iotAuth" auth type added.
     */
    public static IoTRequest getRequestAuth(ApiEntity apiEntity) {
        IoTRequest iotRequest = new IoTRequestBuilder()
                .setPath(apiEntity.getApi())
                .setApiVersion(apiEntity.getVersion())
                .setAuthType("iotAuth").build();
        return iotRequest;
    }

    /**
     * Adds exactly one parameter under the given key, with the value passed as is.
     */
    public static IoTRequest getRequestSingleParam(ApiEntity apiEntity, String key, Object object) {
        IoTRequest iotRequest = new IoTRequestBuilder()
                .setPath(apiEntity.getApi())
                .setApiVersion(apiEntity.getVersion())
                .addParam(key, object).build();
        return iotRequest;
    }

    /**
     * Single-parameter request with the "iotAuth" auth type added.
     */
    public static IoTRequest getRequestSingleParamAuth(ApiEntity apiEntity, String key, Object object) {
        IoTRequest iotRequest = new IoTRequestBuilder()
                .setPath(apiEntity.getApi())
                .setApiVersion(apiEntity.getVersion())
                .addParam(key, object)
                .setAuthType("iotAuth").build();
        return iotRequest;
    }

    /**
     * Hands the whole map to the builder in one setParams call instead of adding entries one by
     * one.
     */
    public static IoTRequest getRequestWithParams(ApiEntity apiEntity, Map<String, Object> params) {
        IoTRequest iotRequest = new IoTRequestBuilder()
                .setPath(apiEntity.getApi())
                .setApiVersion(apiEntity.getVersion())
                .setParams(params).build();
        return iotRequest;
    }


    /**
     * Map-parameter request with the "iotAuth" auth type added.
     */
    public static IoTRequest getRequestWithParamsAuth(ApiEntity apiEntity, Map<String, Object> params) {
        IoTRequest iotRequest = new IoTRequestBuilder()
                .setPath(apiEntity.getApi())
                .setApiVersion(apiEntity.getVersion())
                .setParams(params)
                .setAuthType("iotAuth").build();
        return iotRequest;
    }
}
