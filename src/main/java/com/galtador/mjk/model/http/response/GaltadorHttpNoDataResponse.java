/*
 * Envelope for answers without data. msg is generic, so it can carry the result itself and not
 * only text.
 */
package com.galtador.mjk.model.http.response;

/**
 * 后台无数据的返回：{"code":200,"msg":"..."}，msg即结果
 */
public class GaltadorHttpNoDataResponse<T> {
    private int code;
    /**
     * Its type follows T as declared by the caller.
     */
    private T msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }
}
