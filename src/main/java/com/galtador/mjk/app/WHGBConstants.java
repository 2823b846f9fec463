/*
 * Holds the string identifiers of device properties for the boiler-type device, so code that reads
 * or writes those properties uses one shared spelling per key. The keys cover running flags,
 * measured and set temperatures, switches, error and voltage data, and one timing key per weekday.
 */
package com.galtador.mjk.app;

public class WHGBConstants {
    public static final String ANTIFREEZE_RUNNING = "AntifreezeRunning";
    public static final String BATH_RUNNING = "BathRunning";
    /**
     * Measured temperatures such as this one are separate keys from the Setting ones, which carry
     * the target values a user sets.
     */
    public static final String BATH_TEMPERATURE = "BathTemperature";
    public static final String CMD_ID = "CmdId";
    public static final String CURRENT_FIRE_LEVEL = "CurrentFireLevel";
    public static final String ERROR_CODE = "ErrorCode";
    public static final String EXTERNAL_VOLTAGE = "ExternalVoltage";
    public static final String FAN_RUNNING = "FanRunning";
    public static final String FLAME_RUNNING = "FlameRunning";
    /**
     * One timing key per weekday, seven in all; a per-day timer value is stored under the matching
     * key.
     */
    public static final String FRIDAY_TIMING = "FridayTiming";
    public static final String HEATING_RUNNING = "HeatingRunning";
    public static final String HEATING_TEMPERATURE = "HeatingTemperature";
    public static final String INDOOR_TEMPERATURE = "IndoorTemperature";
    public static final String LOCK_SWITCH = "LockSwitch";
    public static final String MANUAL_RESET = "ManualReset";
    public static final String MONDAY_TIMING = "MondayTiming";
    public static final String OUTDOOR_TEMPERATURE = "OutdoorTemperature";
    /**
     * Key of the main power switch, as opposed to LockSwitch and SwitchGroup1, which are separate
     * properties.
     */
    public static final String POWER_SWITCH = "PowerSwitch";
    public static final String SATURDAY_TIMING = "SaturdayTiming";
    public static final String SETTING_BATH_TEMPERATURE = "SettingBathTemperature";
    public static final String SETTING_HEATING_TEMPERATURE = "SettingHeatingTemperature";
    public static final String SUNDAY_TIMING = "SundayTiming";
    public static final String SWITCH_GROUP1 = "SwitchGroup1";
    public static final String THURSDAY_TIMING = "ThursdayTiming";
    public static final String TUESDAY_TIMING = "TuesdayTiming";
    public static final String WATER_FLOW = "WaterFlow";
    public static final String WATER_PUMP_RUNNING = "WaterPumpRunning";
    public static final String WEDNESDAY_TIMING = "WednesdayTiming";
    public static final String WIN_SUM_MODE = "WinSumMode";
    /**
     * The off state is the string "0", not an int, so it must be compared against property values
     * as strings.
     */
    public static final String offValue = "0";
}
