/*
 * Acts as one facade that implements the HTTP, preference and IoT helper interfaces by forwarding
 * every call unchanged to one of three injected collaborators. Preference flags and the current
 * item go to the PreferencesHelper. Account, install, repair and weather requests go to the
 * HttpHelper. Device, binding and message calls go to the IoTHelper. Nothing is cached, converted
 * or retried here, so threading, errors and persistence all come from the delegates and the
 * Flowables they return.
 */
package com.galtador.mjk.model;

import com.galtador.mjk.model.bean.FeelslikeBean;
import com.galtador.mjk.model.bean.InstallBean;
import com.galtador.mjk.model.bean.RepairBean;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.http.HttpHelper;
import com.galtador.mjk.model.http.IoTHelper;
import com.galtador.mjk.model.http.response.GaltadorHttpNoDataResponse;
import com.galtador.mjk.model.http.response.GaltadorHttpResponse;
import com.galtador.mjk.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;

import java.util.List;

public class DataManager implements HttpHelper, PreferencesHelper, IoTHelper {
    /**
     * Receives the login, password, install, repair and weather calls.
     */
    HttpHelper mHttpHelper;
    /**
     * Receives every flag getter and setter and the current-item pair.
     */
    PreferencesHelper mPreferencesHelper;
    /**
     * Receives every call that returns Flowable<ApiResEntity>.
     */
    IoTHelper mIoTHelper;

    /**
     * No null checks are made, so a null helper fails only when a method routed to it is first
     * called.
     */
    public DataManager(
            HttpHelper httpHelper,
            PreferencesHelper preferencesHelper,
            IoTHelper ioTHelper) {

        this.mHttpHelper = httpHelper;
        this.mPreferencesHelper = preferencesHelper;
        this.mIoTHelper = ioTHelper;
    }

    @Override
    public boolean getNightModeState() {
        // Each preference accessor is a pass-through, so defaults and storage are whatever the
        // PreferencesHelper implementation provides.
        return mPreferencesHelper.getNightModeState();
    }

    @Override
    public void setNightModeState(boolean state) {
        mPreferencesHelper.setNightModeState(state);
    }

    @Override
    public boolean getNoImageState() {
        return mPreferencesHelper.getNoImageState();
    }

    @Override
    public void setNoImageState(boolean state) {
        mPreferencesHelper.setNoImageState(state);
    }

    @Override
    public boolean getAutoCacheState() {
        return mPreferencesHelper.getAutoCacheState();
    }

    @Override
    public void setAutoCacheState(boolean state) {
        mPreferencesHelper.setAutoCacheState(state);
    }

    @Override
    public int getCurrentItem() {
        // The stored index is returned as is; no range check against any list happens here.
        return mPreferencesHelper.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        mPreferencesHelper.setCurrentItem(currentItem);
    }

    @Override
    public boolean getLikePoint() {
        return mPreferencesHelper.getLikePoint();
    }

    @Override
    public void setLikePoint(boolean boo) {
        mPreferencesHelper.setLikePoint(boo);
    }

    @Override
    public boolean getVersionPoint() {
        return mPreferencesHelper.getVersionPoint();
    }

    @Override
    public void setVersionPoint(boolean boo) {
        mPreferencesHelper.setVersionPoint(boo);
    }

    @Override
    public boolean getManagerPoint() {
        return mPreferencesHelper.getManagerPoint();
    }

    @Override
    public void setManagerPoint(boolean boo) {
        mPreferencesHelper.setManagerPoint(boo);
    }

    @Override
    public Flowable<GaltadorHttpResponse<UserBean>> login(String account, String password) {
        // Credentials pass through unchanged; any hashing or validation belongs to the HttpHelper.
        return mHttpHelper.login(account, password);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> logout() {
        return mHttpHelper.logout();
    }

    @Override
    public Flowable<GaltadorHttpResponse<UserBean>> refreshToken(String refreshToken) {
        // The refresh token is taken as an argument rather than read from preferences here.
        return mHttpHelper.refreshToken(refreshToken);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> getCaptcha(String phoneNumber) {
        return mHttpHelper.getCaptcha(phoneNumber);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> sign(String phoneNumber, String passWord, String captcha) {
        return mHttpHelper.sign(phoneNumber, passWord, captcha);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> findpsw(String phoneNumber) {
        return mHttpHelper.findpsw(phoneNumber);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> commitpsw(String phoneNumber, String passWord, String captcha) {
        return mHttpHelper.commitpsw(phoneNumber, passWord, captcha);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> modifyPsw(String currentPassword, String newPassword) {
        return mHttpHelper.modifyPsw(currentPassword, newPassword);
    }

    @Override
    public Flowable<GaltadorHttpResponse<List<InstallBean>>> findInstallByPage(int pageNum) {
        // pageNum is forwarded untouched, so where paging starts is decided by the HttpHelper and
        // server.
        return mHttpHelper.findInstallByPage(pageNum);
    }

    @Override
    public Flowable<GaltadorHttpResponse<List<RepairBean>>> findRepairByPage(int pageNum) {
        return mHttpHelper.findRepairByPage(pageNum);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> commitInstall(String address, String name, String phoneNumber, String installTime) {
        // The parameter order is address, name, phone, time, while commitRepair puts name first;
        // callers must follow each signature.
        return mHttpHelper.commitInstall( address, name, phoneNumber, installTime);
    }

    @Override
    public Flowable<GaltadorHttpNoDataResponse<String>> commitRepair(String name, String phoneNumber, String address, String question, String path) {
        // path is forwarded as a plain string; nothing here reads or checks the file it may name.
        return mHttpHelper.commitRepair( name, phoneNumber, address, question, path);
    }

    @Override
    public Flowable<GaltadorHttpResponse<FeelslikeBean>> getWeatherTemp(String adcode, String province, String city, String district,
                                                                      String latitude, String longitude) {
        // All six location values go through as strings; coordinates are neither parsed nor
        // validated here.
        return mHttpHelper.getWeatherTemp(adcode, province, city, district, latitude, longitude);
    }

    @Override
    public Flowable<ApiResEntity> debug_ping(String data) {
        // From here on every method forwards to the IoTHelper, and success or failure is reported
        // through the ApiResEntity stream it returns.
        return mIoTHelper.debug_ping(data);
    }

    @Override
    public Flowable<ApiResEntity> bind_by_qr(String code) {
        return mIoTHelper.bind_by_qr(code);
    }

    @Override
    public Flowable<ApiResEntity> get_by_appkey() {
        return mIoTHelper.get_by_appkey();
    }

    @Override
    public Flowable<ApiResEntity> dev_bind(String deviceName, String productKey, String token) {
        return mIoTHelper.dev_bind(deviceName, productKey, token);
    }

    @Override
    public Flowable<ApiResEntity> list_bind_account(int pageNum, int pageSize) {
        // Unlike list_bind_dev, this takes both a page number and a page size.
        return mIoTHelper.list_bind_account(pageNum, pageSize);
    }

    @Override
    public Flowable<ApiResEntity> dev_get(String iotId) {
        return mIoTHelper.dev_get(iotId);
    }

    @Override
    public Flowable<ApiResEntity> unbind_dev(String iotId) {
        return mIoTHelper.unbind_dev(iotId);
    }

    @Override
    public Flowable<ApiResEntity> share_qr(String iotId) {
        return mIoTHelper.share_qr(iotId);
    }

    @Override
    public Flowable<ApiResEntity> list_bind_dev(String iotId, int pageNo) {
        return mIoTHelper.list_bind_dev(iotId, pageNo);
    }

    @Override
    public Flowable<ApiResEntity> set_dev_nickname(String iotId, String nickname) {
        return mIoTHelper.set_dev_nickname(iotId, nickname);
    }

    @Override
    public Flowable<ApiResEntity> dev_set(String iotId, Object params) {
        // params is typed Object and forwarded as is, so its shape is checked only by the
        // IoTHelper.
        return mIoTHelper.dev_set(iotId, params);
    }

    @Override
    public Flowable<ApiResEntity> msg_query(int page) {
        return mIoTHelper.msg_query(page);
    }

    @Override
    public Flowable<ApiResEntity> msg_delete(long id) {
        // Messages are addressed by a long id, while device calls use a String iotId.
        return mIoTHelper.msg_delete(id);
    }

    @Override
    public Flowable<ApiResEntity> unbind_dev_manager(String iotId, String accountToUnbind) {
        // Takes both the device and the account to unbind, unlike unbind_dev, which takes only the
        // device.
        return mIoTHelper.unbind_dev_manager(iotId, accountToUnbind);
    }

    @Override
    public Flowable<ApiResEntity> dev_event(String iotId) {
        return mIoTHelper.dev_event(iotId);
    }

    @Override
    public Flowable<ApiResEntity> tsl_get(String iotId) {
        return mIoTHelper.tsl_get(iotId);
    }

    @Override
    public Flowable<ApiResEntity> status_get(String iotId) {
        // Like the other device calls, this only forwards the iotId and returns the IoTHelper's
        // Flowable.
        return mIoTHelper.status_get(iotId);
    }
}
