package com.galtador.mjk.model.bean;

/**
 * The outdoor feels-like temperature answered by getWeatherTemp.action (degrees, as text).
 */
public class FeelslikeBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
