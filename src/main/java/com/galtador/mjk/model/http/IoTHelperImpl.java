/*
 * Implements IoTHelper by turning each call's arguments into an IoTRequestUtil request for a
 * FeiyanApi endpoint. That request and the shared IoTAPIClient go to RxUtil, which produces the
 * returned Flowable. A request takes one of three shapes: no parameters, one named parameter, or a
 * map of named parameters. debug_ping and get_by_appkey use the builders without the Auth suffix,
 * and every other call uses getRequestSingleParamAuth or getRequestWithParamsAuth.
 */
package com.galtador.mjk.model.http;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.galtador.mjk.app.Constants;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.http.api.FeiyanApi;
import com.galtador.mjk.util.IoTRequestUtil;
import com.galtador.mjk.util.RxUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class IoTHelperImpl implements IoTHelper {

    /**
     * The one client that every call uses, set once by the constructor.
     */
    private IoTAPIClient ioTAPIClient;

    /**
     * Dagger constructs this through IoTHelperImpl_Factory, which passes in the client taken from
     * its provider.
     */
    @Inject
    public IoTHelperImpl( IoTAPIClient ioTAPIClient) {
        this.ioTAPIClient = ioTAPIClient;
    }

    @Override
    public Flowable<ApiResEntity> debug_ping(String input) {

        // The only single-parameter call built with getRequestSingleParam instead of the Auth
        // variant.
        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestSingleParam(FeiyanApi.DEBUG_PING,"input",input));
    }

    @Override
    public Flowable<ApiResEntity> bind_by_qr(String qrKey) {

        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestSingleParamAuth(FeiyanApi.BIND_BY_QR,"qrKey",qrKey));
    }

    @Override
    public Flowable<ApiResEntity> get_by_appkey() { return RxUtil.createIoTData(ioTAPIClient,IoTRequestUtil.getRequest(FeiyanApi.GET_BY_APPKEY));
    }

    @Override
    public Flowable<ApiResEntity> dev_bind(String deviceName, String productKey, String token) {
        // Keys are set by name, so productKey and deviceName reach the request correctly even
        // though the signature takes deviceName first. Callers must still pass the arguments in
        // signature order, or the two values swap.
        Map<String, Object> params = new HashMap<>();
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        params.put("token", token);
        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.DEV_BIND, params));
    }

    @Override
    public Flowable<ApiResEntity> list_bind_account(int pageNo, int pageSize) {

        // pageNo and pageSize are boxed into the Object map as Integers, for example 1 and 20 for
        // the first page of twenty.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // This call, list_bind_dev, unbind_dev_manager, dev_set, msg_query, dev_event, tsl_get and
        // status_get run through createIoTDataNoThrow. The other calls use createIoTData.
        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.LIST_BIND_ACCOUNT, params));
    }

    @Override
    public Flowable<ApiResEntity> dev_get(String iotId) {
        // Same single-parameter Auth request shape as unbind_dev, dev_event, tsl_get and
        // status_get; only the endpoint differs.
        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestSingleParamAuth(FeiyanApi.DEV_GET,"iotId",iotId));
    }

    @Override
    public Flowable<ApiResEntity> unbind_dev(String iotId) {

        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestSingleParamAuth(FeiyanApi.UNBIND_DEV,"iotId",iotId));
    }

    @Override
    public Flowable<ApiResEntity> share_qr(String iotId) {

        // The endpoint takes a list, so the single iotId is wrapped in a one-element list. For
        // example, share_qr("a") sends iotIdList = ["a"].
        Map<String, Object> params = new HashMap<String, Object>();
        ArrayList<String> iotIdList = new ArrayList<String>();
        iotIdList.add(iotId);
        params.put("iotIdList", iotIdList);
        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.SHARE_QR, params));
    }

    @Override
    public Flowable<ApiResEntity> list_bind_dev(String iotId, int pageNo) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", pageNo);
        // The page size is fixed by Constants.pageSize, so callers choose only the page and the
        // device.
        params.put("pageSize", Constants.pageSize);
        params.put("iotId",iotId);
        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.LIST_BIND_DEV, params));
    }


    @Override
    public Flowable<ApiResEntity> set_dev_nickname(String iotId,String nickName) {

        // Both values go in as top-level keys, with no nesting.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("iotId", iotId);
        params.put("nickName", nickName);
        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.SET_DEV_NICKNAME, params));
    }

    @Override
    public Flowable<ApiResEntity> dev_set(String iotId,Object items) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("iotId", iotId);
        // items is stored as given, with no check of its type or contents here.
        params.put("items", items);
        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.DEV_SET, params));
    }

    @Override
    public Flowable<ApiResEntity> msg_query(int pageNo) {

        // Unlike the device calls, the parameters are nested inside one requestDTO object. type is
        // always NOTICE and messageType is always device, so callers can set only the page.
        JSONObject requestDTO = new JSONObject();
        requestDTO.put("type", "NOTICE");
        requestDTO.put("pageNo", pageNo);
        requestDTO.put("pageSize", Constants.pageSize);
        requestDTO.put("messageType","device");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("requestDTO",requestDTO);
        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.MSG_QUERY, params));
    }

    @Override
    public Flowable<ApiResEntity> msg_delete(long id) {

        // Uses the same requestDTO nesting and NOTICE type as msg_query but without messageType.
        // The message is picked by its long id.
        JSONObject requestDTO = new JSONObject();
        requestDTO.put("type", "NOTICE");
        requestDTO.put("id", id);
        Map<String, Object> params = new HashMap<>();
        params.put("requestDTO", requestDTO);
        return RxUtil.createIoTData(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.MSG_DELETE, params));
    }

    @Override
    public Flowable<ApiResEntity> unbind_dev_manager(String iotId,String targetIdentityId) {
        // Like share_qr, this wraps one iotId in a one-element iotIdList, then adds
        // targetIdentityId as a separate top-level key.
        ArrayList<String> iotIdLists = new ArrayList<String>();
        iotIdLists.add(iotId);
        Map<String, Object> params = new HashMap<>();
        params.put("iotIdList", iotIdLists);
        params.put("targetIdentityId",targetIdentityId);
        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestWithParamsAuth(FeiyanApi.UNBIND_DEV_MANAGER, params));
    }

    @Override
    public Flowable<ApiResEntity> dev_event(String iotId) {

        // dev_event, tsl_get and status_get share this shape exactly and differ only in the
        // FeiyanApi constant.
        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestSingleParamAuth(FeiyanApi.DEV_EVENT,"iotId",iotId));
    }

    @Override
    public Flowable<ApiResEntity> tsl_get(String iotId) {

        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestSingleParamAuth(FeiyanApi.TSL_GET,"iotId",iotId));
    }

    @Override
    public Flowable<ApiResEntity> status_get(String iotId) {

        return RxUtil.createIoTDataNoThrow(ioTAPIClient, IoTRequestUtil.getRequestSingleParamAuth(FeiyanApi.STATUS_GET,"iotId",iotId));
    }


}
