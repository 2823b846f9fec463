/*
 * Envelope with a numeric code, a message text and a payload of the call's own type T; the fields
 * mirror the keys of the JSON answer.
 */
package com.galtador.mjk.model.http.response;

/**
 * 后台返回：{"code":200,"msg":"...","data":...}
 */
public class GaltadorHttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
