/*
 * Checked exception that carries the server's non-success code along with its message.
 */
package com.galtador.mjk.model.http.exception;

/**
 * 后台返回的非成功code
 */
public class ApiException extends Exception {
    /**
     * Set only by the constructor and read through getCode.
     */
    private int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
