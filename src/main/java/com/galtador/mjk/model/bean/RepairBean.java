/*
 * Serializable holder for three String values named for monitor type, repair time and received
 * state. It matches InstallBean field for field, with package-private fields and plain accessors,
 * and unset values read as null.
 */
package com.galtador.mjk.model.bean;

import java.io.Serializable;

public class RepairBean  implements Serializable {

    String repairMonitorType;
    String repairRepairTime;
   String repairIsReceive;


    public String getRepairMonitorType() {
        return repairMonitorType;
    }

    public void setRepairMonitorType(String repairMonitorType) {
        this.repairMonitorType = repairMonitorType;
    }

    public String getRepairRepairTime() {
        return repairRepairTime;
    }

    public void setRepairRepairTime(String repairRepairTime) {
        this.repairRepairTime = repairRepairTime;
    }

    public String getRepairIsReceive() {
        return repairIsReceive;
    }

    public void setRepairIsReceive(String repairIsReceive) {
        this.repairIsReceive = repairIsReceive;
    }
}
