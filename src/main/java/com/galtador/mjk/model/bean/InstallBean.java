/*
 * Serializable holder for three String values named for monitor type, install time and received
 * state, each with a plain getter and setter and no checks. The fields are package-private, so
 * code in this package can also reach them directly; unset values read as null.
 */
package com.galtador.mjk.model.bean;

import java.io.Serializable;

public class InstallBean implements Serializable {

    String installMonitorType;
    String installInstallTime;
    String installIsReceive;

    public String getInstallMonitorType() {
        return installMonitorType;
    }

    public void setInstallMonitorType(String installMonitorType) {
        this.installMonitorType = installMonitorType;
    }

    public String getInstallInstallTime() {
        return installInstallTime;
    }

    public void setInstallInstallTime(String installInstallTime) {
        this.installInstallTime = installInstallTime;
    }

    public String getInstallIsReceive() {
        return installIsReceive;
    }

    public void setInstallIsReceive(String installIsReceive) {
        this.installIsReceive = installIsReceive;
    }
}
