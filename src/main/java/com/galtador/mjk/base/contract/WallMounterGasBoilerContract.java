/*
 * Presenter and view pair for the boiler control screen. The presenter is set up with init(iotId,
 * deviceName), subscribes to events and loads the device's thing model. It then reads and writes
 * properties such as power, mode, temperatures, timers and resets. The view receives results as
 * on/off states, temperature and flow strings, setting values as ints, error messages and a timer
 * dialog.
 */
package com.galtador.mjk.base.contract;

import com.alibaba.fastjson.JSONObject;
import com.galtador.mjk.base.BasePresenter;
import com.galtador.mjk.base.BaseView;

public interface WallMounterGasBoilerContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * changeCW toggles a mode, and getCW reports its current state as a boolean.
         */
        void changeCW();

        boolean getCW();

        void getCaiNuanTemp();

        void getErrorMsg();

        void getEvents();

        void getOnLineStatus();

        void getTimerVals();

        /**
         * Six Strings in a fixed order: adcode, province, city, district, latitude, longitude.
         */
        void getWeatherTemp(String adcode, String province, String city, String district, String latitude, String longitude);

        /**
         * Takes the device identity that the other presenter calls act on.
         */
        void init(String iotId, String deviceName);

        void initRxBusSubscribe();

        void initTsl();

        void manualReset();

        void powerSwitch();

        void refreshData();

        /**
         * The overload with no arguments refreshes without supplied data; this one takes a
         * JSONObject, such as received property data.
         */
        void refreshData(JSONObject data);

        void setEco();

        /**
         * Takes one array of timer values to apply across all days, in contrast to the per-weekday
         * timing keys.
         */
        void setTimerForAllDays(int[] timers);

        void settingBathTemperature(int temperature);

        void settingHeatingTemperature(int temperature);

        void winSumMode();
    }

    /**
     * On/off states arrive as booleans. Measured readings arrive as Strings, while setting
     * temperatures arrive as ints.
     */
    public interface View extends BaseView {
        void cainuanState(boolean on);

        void close();

        void dinuanSanreState(boolean on);

        void ecoState(boolean on);

        void error(boolean hasError);

        void fangdongState(boolean on);

        void modifyTitle(String title);

        void powerSwitchState(boolean on);

        void reshuixunhuanState(boolean on);

        void setBathTemperature(String temperature);

        void setCurrentFireLevel(String level);

        void setHeatingTemperature(String temperature);

        void setSettingBathTemprature(int temperature);

        void setSettingHeatingTemperature(int temperature);

        void setWaterFlow(String waterFlow);

        void setWeatherTemp(String temperature);

        void showGuZhangErrorMsg(String msg);

        void showTimerDialog(int[] timers);

        void showVoltageErrorMsg(String msg);

        void timerState(boolean on);

        void weiyuState(boolean on);

        void winSumState(boolean on);
    }
}
