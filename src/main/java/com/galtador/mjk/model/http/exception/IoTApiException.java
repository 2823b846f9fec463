package com.galtador.mjk.model.http.exception;

/**
 * Ends an IoT call's stream when the call failed; the message is the text to show the user.
 */
public class IoTApiException extends RuntimeException {
    public IoTApiException(boolean success, String msg) {
        super(msg);
    }
}
