/*
 * Holds one snapshot of a wall-mounted gas boiler's reported state as plain mutable fields. Each
 * field is read and written only through its own getter and setter, with no validation, conversion
 * or logic linking one field to another. The class implements Serializable, so the whole snapshot
 * can be passed or stored as one object. Every field is a primitive, so an unset value reads as
 * false, 0 or 0.0f, never null. Nothing here keeps setpoints, measured values or the per-day
 * timings consistent with each other; that is left to whoever fills the bean.
 */
package com.galtador.mjk.model.iotBean;

import java.io.Serializable;

/**
 * JavaBeans introspection takes property names from the accessors, not the fields, so getCmdId
 * yields the property cmdId even though the field is spelled CmdId.
 */
public class WallMounterGasBoilerBean implements Serializable{

    private boolean HeatingRunning;
    private boolean DinuanSanRe;
    /**
     * There are seven per-day timing ints, MondayTiming through SundayTiming, declared in no
     * particular order. Each is independent, has no range check, and is given no unit or encoding
     * by this class.
     */
    private int TuesdayTiming;
    private int ExternalVoltage;
    private int MondayTiming;
    private boolean ReshuixunhuanState;
    private boolean WaterPumpRunning;
    private boolean WinSumMode;
    private int SundayTiming;
    /**
     * The value is stored exactly as received. Because 0 is also the default, a bean that was
     * never filled and one reporting code 0 cannot be told apart.
     */
    private int ErrorCode;
    private boolean FlameRunning;
    private boolean FanRunning;
    private boolean BathRunning;
    /**
     * The measured values (OutdoorTemperature, IndoorTemperature and WaterFlow) are floats. The
     * heating and bath temperatures and their setpoints are ints, so fractional values survive
     * only in these three fields.
     */
    private float OutdoorTemperature;
    private int WednesdayTiming;
    private boolean PowerSwitch;
    /**
     * The Setting* fields hold requested targets, separate from HeatingTemperature and
     * BathTemperature. Their setters store any int without clamping, for example a negative number
     * or one far above any real setpoint.
     */
    private int SettingBathTemperature;
    private int HeatingTemperature;
    /**
     * This field is exposed through isOnline() and setOnline(), so under JavaBeans naming the
     * property is online, while the field is named isOnline.
     */
    private boolean isOnline;
    private int CurrentFireLevel;
    private float WaterFlow;
    private float IndoorTemperature;
    private int ThursdayTiming;
    private int SettingHeatingTemperature;
    /**
     * Unlike the boolean *Running flags, this one is an int, so callers must compare it to a
     * number instead of testing it as true or false.
     */
    private int AntifreezeRunning;
    private int BathTemperature;
    private int FridayTiming;
    private int SaturdayTiming;
    private boolean eco;
    /**
     * The explicit 0 here is the same value Java would assign to an int field by default.
     */
    private int CmdId = 0;

    public int getCmdId() {
        return CmdId;
    }

    public void setCmdId(int cmdId) {
        CmdId = cmdId;
    }

    public boolean isWinSumMode() {
        return WinSumMode;
    }

    public void setWinSumMode(boolean winSumMode) {
        WinSumMode = winSumMode;
    }


    public boolean isBathRunning() {
        return BathRunning;
    }

    public void setBathRunning(boolean bathRunning) {
        BathRunning = bathRunning;
    }

    public boolean isHeatingRunning() {
        return HeatingRunning;
    }

    public void setHeatingRunning(boolean heatingRunning) {
        HeatingRunning = heatingRunning;
    }

    public int getAntifreezeRunning() {
        return AntifreezeRunning;
    }

    public void setAntifreezeRunning(int antifreezeRunning) {
        AntifreezeRunning = antifreezeRunning;
    }

    public int getHeatingTemperature() {
        return HeatingTemperature;
    }

    public void setHeatingTemperature(int heatingTemperature) {
        HeatingTemperature = heatingTemperature;
    }

    public int getBathTemperature() {
        return BathTemperature;
    }

    public void setBathTemperature(int bathTemperature) {
        BathTemperature = bathTemperature;
    }

    public int getMondayTiming() {
        return MondayTiming;
    }

    public void setMondayTiming(int mondayTiming) {
        MondayTiming = mondayTiming;
    }

    public int getTuesdayTiming() {
        return TuesdayTiming;
    }

    public void setTuesdayTiming(int tuesdayTiming) {
        TuesdayTiming = tuesdayTiming;
    }

    public int getWednesdayTiming() {
        return WednesdayTiming;
    }

    public void setWednesdayTiming(int wednesdayTiming) {
        WednesdayTiming = wednesdayTiming;
    }

    public int getThursdayTiming() {
        return ThursdayTiming;
    }

    public void setThursdayTiming(int thursdayTiming) {
        ThursdayTiming = thursdayTiming;
    }

    public int getFridayTiming() {
        return FridayTiming;
    }

    public void setFridayTiming(int fridayTiming) {
        FridayTiming = fridayTiming;
    }

    public int getSaturdayTiming() {
        return SaturdayTiming;
    }

    public void setSaturdayTiming(int saturdayTiming) {
        SaturdayTiming = saturdayTiming;
    }

    public int getSundayTiming() {
        return SundayTiming;
    }

    public void setSundayTiming(int sundayTiming) {
        SundayTiming = sundayTiming;
    }

    public float getOutdoorTemperature() {
        return OutdoorTemperature;
    }

    public void setOutdoorTemperature(float outdoorTemperature) {
        OutdoorTemperature = outdoorTemperature;
    }

    public float getIndoorTemperature() {
        return IndoorTemperature;
    }

    public void setIndoorTemperature(float indoorTemperature) {
        IndoorTemperature = indoorTemperature;
    }

    public boolean isPowerSwitch() {
        return PowerSwitch;
    }

    public void setPowerSwitch(boolean powerSwitch) {
        PowerSwitch = powerSwitch;
    }

    public int getSettingHeatingTemperature() {
        return SettingHeatingTemperature;
    }

    public void setSettingHeatingTemperature(int settingHeatingTemperature) {
        SettingHeatingTemperature = settingHeatingTemperature;
    }

    public int getSettingBathTemperature() {
        return SettingBathTemperature;
    }

    public void setSettingBathTemperature(int settingBathTemperature) {
        SettingBathTemperature = settingBathTemperature;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public boolean isFlameRunning() {
        return FlameRunning;
    }

    public void setFlameRunning(boolean flameRunning) {
        FlameRunning = flameRunning;
    }

    public boolean isFanRunning() {
        return FanRunning;
    }

    public void setFanRunning(boolean fanRunning) {
        FanRunning = fanRunning;
    }

    public boolean isWaterPumpRunning() {
        return WaterPumpRunning;
    }

    public void setWaterPumpRunning(boolean waterPumpRunning) {
        WaterPumpRunning = waterPumpRunning;
    }

    public boolean isDinuanSanRe() {
        return DinuanSanRe;
    }

    public void setDinuanSanRe(boolean dinuanSanRe) {
        DinuanSanRe = dinuanSanRe;
    }

    public int getExternalVoltage() {
        return ExternalVoltage;
    }

    public void setExternalVoltage(int externalVoltage) {
        ExternalVoltage = externalVoltage;
    }

    public boolean isReshuixunhuanState() {
        return ReshuixunhuanState;
    }

    public void setReshuixunhuanState(boolean reshuixunhuanState) {
        ReshuixunhuanState = reshuixunhuanState;
    }

    public float getWaterFlow() {
        return WaterFlow;
    }

    public void setWaterFlow(float waterFlow) {
        WaterFlow = waterFlow;
    }

    public int getCurrentFireLevel() {
        return CurrentFireLevel;
    }

    public void setCurrentFireLevel(int currentFireLevel) {
        CurrentFireLevel = currentFireLevel;
    }

    /**
     * The method and the field share the name isOnline. Java allows this because fields and
     * methods live in separate namespaces.
     */
    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isEco() {
        return eco;
    }

    public void setEco(boolean eco) {
        this.eco = eco;
    }
}
