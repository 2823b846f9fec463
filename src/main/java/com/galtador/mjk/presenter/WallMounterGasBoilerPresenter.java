/*
 * Backs the wall-mounted gas boiler screen: it sends switch, temperature, timer and reset commands
 * to one device and turns its state reports into view updates, keeping the latest known state in a
 * single bean. Every command first advances a command id that cycles 0 to 9, sends it with the
 * payload, and on success sets a filter flag and schedules a poll three seconds later. Until a
 * report carries that same command id, getStateChange drops every report that carries any command
 * id, and the matching report clears the flag and cancels the poll. Reports arrive from direct
 * fetches, from the bus subscriptions set up in init, and from refreshData(JSONObject). Error
 * codes are turned into text through a code-to-message map loaded from the device's model
 * description. init must run first so that iotId is set before any request uses it.
 */
package com.galtador.mjk.presenter;

import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galtador.mjk.base.RxPresenter;
import com.galtador.mjk.base.contract.WallMounterGasBoilerContract;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.bean.FeelslikeBean;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.events.DeviceDataEvent;
import com.galtador.mjk.model.events.DeviceEventsEvent;
import com.galtador.mjk.model.events.RefreshDevNameEvent;
import com.galtador.mjk.model.iotBean.WallMounterGasBoilerBean;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RxUtil;
import com.galtador.mjk.widgt.CommonSubscriber;
import com.galtador.mjk.widgt.IoTCommonSubscriber;
import com.galtador.mjk.widgt.NoErrorCommonSubscriber;

import javax.inject.Inject;

public class WallMounterGasBoilerPresenter extends RxPresenter<WallMounterGasBoilerContract.View> implements WallMounterGasBoilerContract.Presenter {
    private DataManager mDataManager;
    /**
     * Stays true until the first successful status reply, so the full data and event fetch in
     * getOnLineStatus happens at most once.
     */
    private boolean isFirst = true;

    /**
     * Local copy of device state, filled by getStateChange and by successful commands; the command
     * methods read and write its command id through the two synchronized helpers.
     */
    private WallMounterGasBoilerBean dataBean = new WallMounterGasBoilerBean();
    /**
     * Sixteen zeros; concatenated with itself it gives the 32-character bit template that each
     * switch command edits, where index 31 is bit 0 and index 0 is bit 31.
     */
    private String zeroBitString = "0000000000000000";
    /**
     * Holds the last SwitchGroup1 value as a 32-character binary string, padded with leading
     * zeros.
     */
    private String switchBits = "";
    /**
     * Set by setTimerForAllDays before sending and shown to the view only once that command
     * succeeds.
     */
    private boolean isTiming;

    /**
     * Text for the current error code, taken from errorObj; it keeps its previous value when the
     * map has no entry for a new code.
     */
    private String errorMsg;
    /**
     * Maps error codes, as string keys, to message text; filled asynchronously by initTsl.
     */
    private JSONObject errorObj;

    public WallMounterGasBoilerBean getDataBean() {
        return dataBean;
    }

    private String iotId;

    /**
     * True from a successful command until a report echoes its command id; while true,
     * getStateChange ignores reports that carry a different command id.
     */
    private boolean sendFilter;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so the
     * poll runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Fallback poll posted three seconds after a successful command, in case the matching report
     * never comes over the bus.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the fetch when a matching report has already cleared the filter before the
            // delay ran out.
            if (sendFilter) {
                addSubscribeNoLoading(mDataManager.dev_get(iotId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                            @Override
                            public void onNext(ApiResEntity entity) {
                                // Checked again after the network reply, since a matching bus
                                // report may have cleared the filter while this request was in
                                // flight.
                                if (sendFilter && entity.getIoTData() != null) {
                                    JSONObject jsonObject = JSON.parseObject(entity.getIoTData().toString());
                                    getStateChange(jsonObject);
                                }
                            }
                        }));
            }
        }
    };

    @Inject
    public WallMounterGasBoilerPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void changeCW() {
        if (dataBean != null){
            addSubscribeNoLoading(RxUtil.createData(dataBean.isBathRunning())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.weiyuState(((boolean) o));
                            }
                        }
                    }));

            addSubscribeNoLoading(RxUtil.createData(dataBean.isHeatingRunning())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.cainuanState(((boolean) o));
                            }
                        }
                    }));
        }
    }

    @Override
    public boolean getCW() {
        if (dataBean != null){
            return !dataBean.isBathRunning();
        }
        return false;
    }

    @Override
    public void refreshData() {
        addSubscribeNoLoading(mDataManager.dev_get(iotId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NoErrorCommonSubscriber<ApiResEntity>(mView) {

                    @Override
                    public void onNext(ApiResEntity entity) {
                        sendFilter = false;
                        JSONObject jsonObject = JSON.parseObject(entity.getIoTData().toString());
                        getStateChange(jsonObject);
                    }
                }));
    }

    @Override
    public void refreshData(JSONObject obj) {
        addSubscribeNoLoading(RxUtil.createData(obj)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<JSONObject>(mView){
                    @Override
                    public void onNext(JSONObject o) {
                        getStateChange(o);
                    }
                }));
    }

    @Override
    public void getEvents() {
        addSubscribeNoLoading(mDataManager.dev_event(iotId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        if (entity.isSuccess()) {
                            JSONArray array = JSON.parseArray(entity.getIoTData().toString());
                            for (Object item : array) {
                                JSONObject object = ((JSONObject) item).getJSONObject("eventBody");
                                if (object != null) {
                                    updateWarning(object);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * 开关机
     */
    @Override
    public void powerSwitch() {
        // Advances the command id before building the payload, so the id sent and the id that
        // getStateChange later waits for are the same.
        changeCmdIdBefore();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CmdId", dataBean.getCmdId());
        // Bit 16 is always set, and bit 0 carries the new power state: turning on sends 65536 + 1
        // = 65537, turning off sends 65536.
        char[] c_f = (zeroBitString + zeroBitString).toCharArray();
        if (dataBean.isPowerSwitch()){
            c_f[31] = '0';
            c_f[15] = '1';
        }else {
            c_f[31] = '1';
            c_f[15] = '1';
        }
        String bitString = new String(c_f);
        // Index 0 is never set here, so the 32-bit string stays below 2^31 and fits in a signed
        // int.
        Integer intValue = Integer.valueOf(bitString, 2);
        jsonObject.put("SwitchGroup1", intValue);
        addSubscribe(mDataManager.dev_set(iotId, jsonObject)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()){
                            // The local flag is flipped only after the device accepts, so a failed
                            // request leaves the shown state as it was.
                            dataBean.setPowerSwitch(!dataBean.isPowerSwitch());
                            mView.powerSwitchState(dataBean.isPowerSwitch());
                            sendFilter();
                        }else {
                            DialogUtil.show(entity.getMsg());
                            // Steps the command id back, so the next command reuses the id this
                            // failed one took.
                            changeCmdIdWhileFail();
                        }
                    }
                }));
    }

    /**
     * 冬夏季切换
     */
    @Override
    public void winSumMode() {
        // Refused with a prompt while power is off; this returns before the command id is
        // advanced, so the id is not touched.
        if (!dataBean.isPowerSwitch()){
            DialogUtil.show("请先开启电源");
            return;
        }
        changeCmdIdBefore();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CmdId", dataBean.getCmdId());
        // Bit 17 is always set, and bit 1 carries the new mode: switching it on sends 131072 + 2 =
        // 131074, switching it off sends 131072.
        char[] c_f = (zeroBitString + zeroBitString).toCharArray();
        if (dataBean.isWinSumMode()){
            c_f[30] = '0';
            c_f[14] = '1';
        }else {
            c_f[30] = '1';
            c_f[14] = '1';
        }
        String bitString = new String(c_f);
        Integer intValue = Integer.valueOf(bitString, 2);
        jsonObject.put("SwitchGroup1", intValue);
        addSubscribe(mDataManager.dev_set(iotId, jsonObject)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()){
                            dataBean.setWinSumMode(!dataBean.isWinSumMode());
                            mView.winSumState(dataBean.isWinSumMode());
                            sendFilter();
                        }else {
                            DialogUtil.show(entity.getMsg());
                            changeCmdIdWhileFail();
                        }
                    }
                }));
    }

    /**
     * 设置洗浴温度
     * @param SettingBathTemperature
     */
    @Override
    public void settingBathTemperature(int SettingBathTemperature) {
        if (!dataBean.isPowerSwitch()){
            DialogUtil.show("请先开启电源");
            return;
        }
        changeCmdIdBefore();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CmdId", dataBean.getCmdId());
        // The value is sent as given, with no range check in this method; the stored setting
        // changes only when a later report carries SettingBathTemperature.
        jsonObject.put("SettingBathTemperature", SettingBathTemperature);
        addSubscribe(mDataManager.dev_set(iotId, jsonObject)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()){
                            sendFilter();
                        }else {
                            DialogUtil.show(entity.getMsg());
                            changeCmdIdWhileFail();
                        }
                    }
                }));
    }

    /**
     * 设置采暖温度
     * @param SettingHeatingTemperature
     */
    @Override
    public void settingHeatingTemperature(int SettingHeatingTemperature) {
        if (!dataBean.isPowerSwitch()){
            DialogUtil.show("请先开启电源");
            return;
        }
        changeCmdIdBefore();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CmdId", dataBean.getCmdId());
        // As with bath temperature, the local setting updates only from a later report, not from
        // this reply.
        jsonObject.put("SettingHeatingTemperature", SettingHeatingTemperature);
        addSubscribe(mDataManager.dev_set(iotId, jsonObject)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()){
                            sendFilter();
                        }else {
                            DialogUtil.show(entity.getMsg());
                            changeCmdIdWhileFail();
                        }
                    }
                }));
    }

    /**
     * 定时设置
     * @param vals
     */
    @Override
    public void setTimerForAllDays(int[] vals) {
        // Any day value above 16777216 (2^24) counts as an active timer; a value of exactly
        // 16777216 does not.
        isTiming = false;
        for (int temp_val : vals) {
            if (temp_val > 16777216) {
                isTiming = true;
            }
        }
        changeCmdIdBefore();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CmdId", dataBean.getCmdId());
        // vals needs at least seven entries, Monday at index 0 through Sunday at index 6.
        jsonObject.put("MondayTiming", vals[0]);
        jsonObject.put("TuesdayTiming", vals[1]);
        jsonObject.put("WednesdayTiming", vals[2]);
        jsonObject.put("ThursdayTiming", vals[3]);
        jsonObject.put("FridayTiming", vals[4]);
        jsonObject.put("SaturdayTiming", vals[5]);
        jsonObject.put("SundayTiming", vals[6]);
        addSubscribe(mDataManager.dev_set(iotId, jsonObject)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()){
                            // Stores the seven sent values only after the device accepts them, so
                            // getTimerVals reflects what the device took.
                            dataBean.setMondayTiming(vals[0]);
                            dataBean.setTuesdayTiming(vals[1]);
                            dataBean.setWednesdayTiming(vals[2]);
                            dataBean.setThursdayTiming(vals[3]);
                            dataBean.setFridayTiming(vals[4]);
                            dataBean.setSaturdayTiming(vals[5]);
                            dataBean.setSundayTiming(vals[6]);
                            mView.timerState(isTiming);
                            sendFilter();
                        }else {
                            DialogUtil.show(entity.getMsg());
                            changeCmdIdWhileFail();
                        }
                    }
                }));
    }

    @Override
    public void getTimerVals() {
        // Snapshot of the stored day values in Monday-to-Sunday order, the same order
        // setTimerForAllDays expects.
        int[] vals = new int[]{dataBean.getMondayTiming(), dataBean.getTuesdayTiming(), dataBean.getWednesdayTiming(), dataBean.getThursdayTiming(),
                dataBean.getFridayTiming(), dataBean.getSaturdayTiming(), dataBean.getSundayTiming()};
        addSubscribeNoLoading(RxUtil.createData(vals)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<int[]>(mView){
                    @Override
                    public void onNext(int[] ints) {
                        // Shows the snapshot array captured above.
                        mView.showTimerDialog(vals);
                    }
                }));
    }

    /**
     * 显示采暖设定温度
     */
    @Override
    public void getCaiNuanTemp() {
        // Uses the setting from the last report that carried SettingHeatingTemperature, or the
        // bean default if none has arrived.
        if (dataBean != null){
            mView.setSettingHeatingTemperature(dataBean.getSettingHeatingTemperature());
        }
    }

    @Override
    public void getErrorMsg() {
        // initTsl only starts an asynchronous load, so the lookup just after it reads errorObj as
        // it stands at that moment, which may still be null.
        if (errorObj == null || errorMsg == null) {
            initTsl();
            if (errorObj != null && errorObj.containsKey("" + dataBean.getErrorCode())) {
                errorMsg = errorObj.getString("" + dataBean.getErrorCode());
            }
        }
        // Nothing is shown when the code is zero or negative, or when no message text has been
        // found.
        if (dataBean.getErrorCode() > 0 && errorObj != null && errorMsg != null){
            // Codes 41 and 42 get the stored external voltage appended to the message.
            if (dataBean.getErrorCode() == 41 || dataBean.getErrorCode() == 42){
                mView.showVoltageErrorMsg(errorMsg + ",外部电压为：" + dataBean.getExternalVoltage());
            }else {
                mView.showGuZhangErrorMsg(errorMsg);
            }
        }
    }

    @Override
    public void manualReset() {
        changeCmdIdBefore();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CmdId", dataBean.getCmdId());
        /**
         * 手动复位命令
         */
        char[] c_f = (zeroBitString + zeroBitString).toCharArray();
        // Sets bit 4 and bit 20 together, giving 16 + 1048576 = 1048592; this is a one-shot
        // command, so no local state is flipped on success.
        c_f[27] = '1';
        c_f[11] = '1';
        String bitString = new String(c_f);
        Integer intValue = Integer.valueOf(bitString, 2);
        jsonObject.put("SwitchGroup1", intValue);
        addSubscribe(mDataManager.dev_set(iotId, jsonObject)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()){
                            sendFilter();
                        }else {
                            DialogUtil.show(entity.getMsg());
                            changeCmdIdWhileFail();
                        }
                    }
                }));
    }

    /**
     * eco
     */
    @Override
    public void setEco() {
        // Requires power on, like the other mode and temperature commands; powerSwitch and
        // manualReset skip this check.
        if (!dataBean.isPowerSwitch()){
            DialogUtil.show("请先开启电源");
            return;
        }
        changeCmdIdBefore();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CmdId", dataBean.getCmdId());
        // Bit 27 is always set, and bit 11 carries the new eco state: on sends 134217728 + 2048 =
        // 134219776, off sends 134217728.
        char[] c_f = (zeroBitString + zeroBitString).toCharArray();
        if (dataBean.isEco()){
            c_f[20] = '0';
            c_f[4] = '1';
        }else {
            c_f[20] = '1';
            c_f[4] = '1';
        }
        String bitString = new String(c_f);
        Integer intValue = Integer.valueOf(bitString, 2);
        jsonObject.put("SwitchGroup1", intValue);
        addSubscribe(mDataManager.dev_set(iotId, jsonObject)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()){
                            dataBean.setEco(!dataBean.isEco());
                            mView.ecoState(dataBean.isEco());
                            sendFilter();
                        }else {
                            DialogUtil.show(entity.getMsg());
                            changeCmdIdWhileFail();
                        }
                    }
                }));
    }

    @Override
    public void init(String iotId, String device_name) {
        this.iotId = iotId;
        addRxBusSubscribe(DeviceDataEvent.class, event -> {
            if (device_name.equals(event.getObj().getString("deviceName"))) {
                addSubscribeNoLoading(RxUtil.createData(event.getObj())
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<JSONObject>(mView){
                    @Override
                    public void onNext(JSONObject o) {
                        getStateChange(o);
                    }
                }));
            }
        });
        addRxBusSubscribe(DeviceEventsEvent.class, event -> {
            if (device_name.equals(event.getObj().getString("deviceName"))) {
                final JSONObject object = event.getObj();
                addSubscribeNoLoading(RxUtil.createData(object)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<JSONObject>(mView){
                            @Override
                            public void onNext(JSONObject o) {
                                // Passes the whole bus object to updateWarning, whereas getEvents
                                // passes each item's eventBody.
                                updateWarning(object);
                            }
                        }));
            }
        });
    }

    @Override
    public void initTsl() {
        addSubscribeNoLoading(mDataManager.tsl_get(iotId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()) {
                            JSONObject resultObj = JSON.parseObject(entity.getIoTData().toString());
                            try {
                                JSONArray eventsArray = resultObj.getJSONArray("events");
                                for (int i = 0; i < eventsArray.size(); i++) {
                                    JSONObject eventsObj = eventsArray.getJSONObject(i);
                                    if (eventsObj.getString("identifier").equals("Error")) {
                                        JSONObject tempObj = eventsObj.getJSONArray("outputData").getJSONObject(0);
                                        tempObj = tempObj.getJSONObject("dataType").getJSONObject("specs");
                                        errorObj = tempObj;
                                    }
                                }
                            }catch (JSONException e){
                                DialogUtil.show("无法获取故障信息");
                            }
                        }
                    }
                }));
    }

    @Override
    public void getOnLineStatus() {
        addSubscribeNoLoading(mDataManager.status_get(iotId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new IoTCommonSubscriber<ApiResEntity>(mView) {
                    @Override
                    public void onNext(ApiResEntity entity) {
                        super.onNext(entity);
                        if (entity.isSuccess()) {
                            JSONObject jsonObject = JSON.parseObject(entity.getIoTData().toString());
                            // Any status other than 1 marks the device offline and closes the
                            // view.
                            if (jsonObject.getInteger("status") != 1) {
                                dataBean.setOnline(false);
                                mView.close();
                            } else {
                                dataBean.setOnline(true);
                                // The first successful reply that finds the device online triggers
                                // one full state fetch and one event fetch.
                                if (isFirst) {
                                    refreshData();
                                    getEvents();
                                }
                            }
                            // Cleared after any successful reply, even an offline one, so a device
                            // first seen offline does not get the initial fetch here later.
                            isFirst = false;
                        }
                    }
                }));
    }

    @Override
    public void getWeatherTemp(String adcode, String province, String city, String district, String latitude, String longitude) {
        addSubscribeNoLoading(mDataManager.getWeatherTemp(adcode, province, city, district, latitude, longitude)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHNResult())
                .subscribeWith(new NoErrorCommonSubscriber<FeelslikeBean>(mView) {
                    @Override
                    public void onNext(FeelslikeBean feelslikeBean) {
                        // Passes the value from the returned bean straight to the view.
                        mView.setWeatherTemp(feelslikeBean.getValue());
                    }
                }));
    }

    @Override
    public void initRxBusSubscribe() {
        // Updates the screen title when a rename event carries a non-null remark name.
        addRxBusSubscribe(RefreshDevNameEvent.class, event -> {
            if (event != null && event.getRemark_name() != null){
                mView.modifyTitle(event.getRemark_name());
            }
        });
    }

    /**
     * Synchronized so that concurrent callers each get a distinct step; the id wraps from 9 back
     * to 0, for example 9 + 1 = 10, and 10 % 10 = 0.
     */
    private synchronized void changeCmdIdBefore(){
        if (dataBean == null){
            dataBean = new WallMounterGasBoilerBean();
        }
        int cmd = dataBean.getCmdId();
        cmd ++;
        cmd = cmd%10;
        dataBean.setCmdId(cmd);
    }

    /**
     * Undoes changeCmdIdBefore, wrapping 0 back to 9 so the pair restores the id exactly.
     */
    private synchronized void changeCmdIdWhileFail(){
        int cmd = dataBean.getCmdId();
        cmd --;
        if (cmd < 0){
            cmd = 9;
        }
        dataBean.setCmdId(cmd);
    }

    /**
     * Each call posts another delayed poll; removeCallbacks in getStateChange clears all pending
     * copies of the runnable at once.
     */
    private void sendFilter() {
        sendFilter = true;
        handler.postDelayed(refreshRunnable, 3000);
    }

    /**
     * 更新故障码并通知界面
     */

    public void updateWarning(JSONObject object) {
        // Reports without an ErrorCode key are ignored, so the stored code and the view stay
        // unchanged.
        if (object != null && object.keySet().contains("ErrorCode")) {
            int errorCode = object.getInteger("ErrorCode");
            boolean isShowWarning = false;
            // Only codes above zero raise the warning; a zero code clears it but keeps the old
            // errorMsg text.
            if (errorCode != 0 && errorCode > 0) {
                isShowWarning = true;
                if (errorObj != null && errorObj.containsKey("" + errorCode)) {
                    errorMsg = errorObj.getString("" + errorCode);
                }
            }
            // The code is stored even while offline, so getErrorMsg can use it later; the view is
            // told only when the device is online.
            dataBean.setErrorCode(errorCode);
            if (dataBean.isOnline()){
                mView.error(isShowWarning);
            }
        }
    }

    public void getStateChange(JSONObject jsonObject) {
        // Logs every incoming report at error level before any filtering.
        Log.e("getStateChange",jsonObject.toJSONString());
        if (mView == null) {
            return;
        }
        JSONObject jsonObject_CMDID = jsonObject.getJSONObject("CmdId");
        // While a command waits for its echo, a report carrying a different command id is dropped
        // whole, and reports with no CmdId pass through. Example: after a command the local id is
        // 3; a report with CmdId 2 returns here, and one with 3 clears the filter and cancels the
        // poll.
        if (sendFilter && jsonObject_CMDID != null) {
            int cmdId = Integer.valueOf(jsonObject_CMDID.getString("value"));
            if (cmdId == dataBean.getCmdId()) {
                dataBean.setCmdId(Integer.valueOf(jsonObject_CMDID.getString("value")));
                sendFilter = false;
                handler.removeCallbacks(refreshRunnable);
            } else
                return;
        }
        // The command id check comes first, so a matching echo clears the filter even when the
        // device is marked offline, but no state is applied.
        if (!dataBean.isOnline()) {
            return;
        }
        JSONObject switchGroup1 = jsonObject.getJSONObject("SwitchGroup1");
        if (switchGroup1 != null) {
            // The value is padded to 32 characters so that index 31 is always bit 0. Example:
            // 65537 gives "10000000000000001", 17 characters, so 15 zeros are prepended and
            // indexes 15 and 31 become '1'.
            String result = Integer.toString(switchGroup1.getIntValue("value"), 2);
            if (result.length() < 32) {
                String temp = "";
                for (int i = 0; i < 32 - result.length(); i++) {
                    temp += "0";
                }
                result = temp + result;
            }
            switchBits = result;
            String[] bools = new String[32];
            char[] bits = switchBits.toCharArray();
            for (int i = 0; i < 32;i++){
                bools[i] = String.valueOf(bits[i]);
            }
            // Index mapping: 31 power, 30 winter/summer mode, 29 bath running, 28 heating running,
            // 22, 21 and 20 for the next three flags; each '0' means false and anything else true.
            if (bools[31].equals("0")){
                //电源关
                dataBean.setPowerSwitch(false);
            } else {
                //电源开
                dataBean.setPowerSwitch(true);
            }
            // Each flag is sent to the view right after it is stored, so every SwitchGroup1 report
            // refreshes all seven view states.
            mView.powerSwitchState(dataBean.isPowerSwitch());
            if (bools[30].equals("0")) {
                dataBean.setWinSumMode(false);
            } else {
                dataBean.setWinSumMode(true);
            }
            mView.winSumState(dataBean.isWinSumMode());
            if (bools[29].equals("0")) {
                dataBean.setBathRunning(false);
            } else {
                dataBean.setBathRunning(true);
            }
            mView.weiyuState(dataBean.isBathRunning());
            if (bools[28].equals("0")) {
                dataBean.setHeatingRunning(false);
            } else {
                dataBean.setHeatingRunning(true);
            }
            mView.cainuanState(dataBean.isHeatingRunning());
            if (bools[22].equals("0")) {
                dataBean.setDinuanSanRe(false);
            } else {
                dataBean.setDinuanSanRe(true);
            }
            mView.dinuanSanreState(dataBean.isDinuanSanRe());
            if (bools[21].equals("0")) {
                dataBean.setReshuixunhuanState(false);
            } else {
                dataBean.setReshuixunhuanState(true);
            }
            mView.reshuixunhuanState(dataBean.isReshuixunhuanState());
            if (bools[20].equals("0")) {
                dataBean.setEco(false);
            } else {
                dataBean.setEco(true);
            }
            mView.ecoState(dataBean.isEco());
        }
        JSONObject antifreezeRunning = jsonObject.getJSONObject("AntifreezeRunning");
        if (antifreezeRunning != null){
            boolean state = true;
            // A value of "0" means off and any other value on; the raw value is also stored as an
            // integer.
            if (antifreezeRunning.getString("value").equals("0")){
                state = false;
            }
            dataBean.setAntifreezeRunning(Integer.valueOf(antifreezeRunning.getString("value")));
            mView.fangdongState(state);
        }
        JSONObject bathTemperature = jsonObject.getJSONObject("BathTemperature");
        if (bathTemperature != null) {
            // Current temperatures go to the view as strings and are not stored in the bean.
            String temp = bathTemperature.getString("value");
            mView.setBathTemperature(temp);
        }
        JSONObject heatingTemperature = jsonObject.getJSONObject("HeatingTemperature");
        if (heatingTemperature != null) {
            String temp = heatingTemperature.getString("value");
            mView.setHeatingTemperature(temp);
        }
        JSONObject settingBathTemperature = jsonObject.getJSONObject("SettingBathTemperature");
        if (settingBathTemperature != null) {
            // Set temperatures are parsed from the string form of the value and stored, so
            // getCaiNuanTemp can show the heating value later.
            int temp = Integer.valueOf(settingBathTemperature.getString("value"));
            dataBean.setSettingBathTemperature(temp);
            mView.setSettingBathTemprature(temp);
        }
        JSONObject settingHeatingTemperature = jsonObject.getJSONObject("SettingHeatingTemperature");
        if (settingHeatingTemperature != null) {
            int temp = Integer.valueOf(settingHeatingTemperature.getString("value"));
            dataBean.setSettingHeatingTemperature(temp);
            mView.setSettingHeatingTemperature(temp);
        }
        JSONObject mondayTiming = jsonObject.getJSONObject("MondayTiming");
        // This local shadows the field. The timer shows as on while any stored day, reported now or
        // earlier, is above 16777216.
        boolean isTiming = false;
        if (mondayTiming != null) {
            int temp = mondayTiming.getInteger("value");
            dataBean.setMondayTiming(temp);
            if (temp > 16777216){
                isTiming = true;
            }
        }
        JSONObject tuesdayTiming = jsonObject.getJSONObject("TuesdayTiming");
        if (tuesdayTiming != null) {
            int temp = tuesdayTiming.getInteger("value");
            dataBean.setTuesdayTiming(temp);
            if (temp > 16777216){
                isTiming = true;
            }
        }
        JSONObject wednesdayTiming = jsonObject.getJSONObject("WednesdayTiming");
        if (wednesdayTiming != null) {
            int temp = wednesdayTiming.getInteger("value");
            dataBean.setWednesdayTiming(temp);
            if (temp > 16777216){
                isTiming = true;
            }
        }
        JSONObject thursdayTiming = jsonObject.getJSONObject("ThursdayTiming");
        if (thursdayTiming != null) {
            int temp = thursdayTiming.getInteger("value");
            dataBean.setThursdayTiming(temp);
            if (temp > 16777216){
                isTiming = true;
            }
        }
        JSONObject fridayTiming = jsonObject.getJSONObject("FridayTiming");
        if (fridayTiming != null) {
            int temp = fridayTiming.getInteger("value");
            dataBean.setFridayTiming(temp);
            if (temp > 16777216){
                isTiming = true;
            }
        }
        JSONObject saturdayTiming = jsonObject.getJSONObject("SaturdayTiming");
        if (saturdayTiming != null) {
            int temp = saturdayTiming.getInteger("value");
            dataBean.setSaturdayTiming(temp);
            if (temp > 16777216){
                isTiming = true;
            }
        }
        JSONObject sundayTiming = jsonObject.getJSONObject("SundayTiming");
        if (sundayTiming != null) {
            int temp = sundayTiming.getInteger("value");
            dataBean.setSundayTiming(temp);
            if (temp > 16777216){
                isTiming = true;
            }
        }
        // Stored values are checked again, so a day set in an earlier report or by
        // setTimerForAllDays still counts as active when this report leaves it out.
        for (int temp : new int[]{dataBean.getMondayTiming(), dataBean.getTuesdayTiming(), dataBean.getWednesdayTiming(),
                dataBean.getThursdayTiming(), dataBean.getFridayTiming(), dataBean.getSaturdayTiming(), dataBean.getSundayTiming()}) {
            if (temp > 16777216) {
                isTiming = true;
            }
        }
        // Sent on every report, even one with no timing fields, reflecting only the stored values
        // in that case.
        mView.timerState(isTiming);
        JSONObject externalVoltage = jsonObject.getJSONObject("ExternalVoltage");
        if (externalVoltage != null) {
            // Stored without a view update; getErrorMsg appends it to the message for codes 41 and
            // 42.
            int temp = externalVoltage.getInteger("value");
            dataBean.setExternalVoltage(temp);
        }
        JSONObject  waterFlow = jsonObject.getJSONObject("WaterFlow");
        if (waterFlow != null) {
            // The reported value is divided by 10, so a value of 125 is shown as 12.5.
            dataBean.setWaterFlow(Float.valueOf(waterFlow.getString("value"))/10);
            mView.setWaterFlow(dataBean.getWaterFlow()+"");
        }
        JSONObject  currentFireLevel = jsonObject.getJSONObject("CurrentFireLevel");
        if (currentFireLevel != null) {
            // Stored as an integer and sent to the view as its string form.
            dataBean.setCurrentFireLevel(Integer.valueOf(currentFireLevel.getString("value")));
            mView.setCurrentFireLevel(dataBean.getCurrentFireLevel()+"");
        }
    }
}
