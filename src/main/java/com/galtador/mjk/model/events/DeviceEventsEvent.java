package com.galtador.mjk.model.events;

import com.alibaba.fastjson.JSONObject;

/**
 * An event pushed for one device (the push's value plus its deviceName).
 */
public class DeviceEventsEvent {
    private final JSONObject obj;

    public DeviceEventsEvent(JSONObject obj) {
        this.obj = obj;
    }

    public JSONObject getObj() {
        return obj;
    }
}
