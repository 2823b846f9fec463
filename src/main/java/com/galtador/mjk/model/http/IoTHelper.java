/*
 * Contract for IoT cloud calls, each returning a Flowable of ApiResEntity. IoTHelperImpl
 * implements every method by packing the arguments into a request and passing it, together with
 * the injected IoTAPIClient, to RxUtil.
 */
package com.galtador.mjk.model.http;

import com.galtador.mjk.model.entity.ApiResEntity;

import io.reactivex.Flowable;

public interface IoTHelper {
    public Flowable<ApiResEntity> debug_ping(String input);
    public Flowable<ApiResEntity> bind_by_qr(String qrKey);
    public Flowable<ApiResEntity> get_by_appkey();
    public Flowable<ApiResEntity> dev_bind(String deviceName, String productKey, String token);
    /**
     * This is the only paged call where the caller chooses pageSize. list_bind_dev and msg_query
     * take just pageNo, and the implementation fills in Constants.pageSize.
     */
    public Flowable<ApiResEntity> list_bind_account(int pageNo, int pageSize);
    public Flowable<ApiResEntity> dev_get(String iotId);
    public Flowable<ApiResEntity> unbind_dev(String iotId);
    public Flowable<ApiResEntity> share_qr(String iotId);
    public Flowable<ApiResEntity> list_bind_dev(String iotId,int pageNo);
    public Flowable<ApiResEntity> set_dev_nickname(String iotId, String nickName);
    /**
     * items is an untyped Object that the implementation puts into the request map unchanged.
     */
    public Flowable<ApiResEntity> dev_set(String iotId, Object items);
    public Flowable<ApiResEntity> msg_query(int pageNo);
    /**
     * Takes a numeric message id as a long, unlike the String iotId that the device calls use.
     */
    public Flowable<ApiResEntity> msg_delete(long id);
    public Flowable<ApiResEntity> unbind_dev_manager(String iotId, String targetIdentityId);
    public Flowable<ApiResEntity> dev_event(String iotId);
    public Flowable<ApiResEntity> tsl_get(String iotId);
    public Flowable<ApiResEntity> status_get(String iotId);
}
