/*
 * Serializable wrapper around one SimpleDevDTO held as device, which stays null until setDevice is
 * called.
 */
package com.galtador.mjk.model.dto;

import java.io.Serializable;

public class ExtDataDTO implements Serializable {

    private SimpleDevDTO device;

    public SimpleDevDTO getDevice() {
        return device;
    }

    public void setDevice(SimpleDevDTO device) {
        this.device = device;
    }
}
