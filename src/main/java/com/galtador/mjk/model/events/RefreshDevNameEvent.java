/*
 * Event carrying one remark_name string. Unlike RefreshDevListEvent, the value can be replaced
 * after construction through setRemark_name.
 */
package com.galtador.mjk.model.events;

/**
 * 刷新设备名称eventbus
 */
public class RefreshDevNameEvent {
    String remark_name;

    public RefreshDevNameEvent(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }
}
