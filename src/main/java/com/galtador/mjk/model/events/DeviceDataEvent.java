package com.galtador.mjk.model.events;

import com.alibaba.fastjson.JSONObject;

/**
 * Property values pushed for one device (the push's items plus its deviceName).
 */
public class DeviceDataEvent {
    private final JSONObject obj;

    public DeviceDataEvent(JSONObject obj) {
        this.obj = obj;
    }

    public JSONObject getObj() {
        return obj;
    }
}
