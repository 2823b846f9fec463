/*
 * Bridges an IoT API callback to an RxJava emitter so that failures arrive as values, not errors.
 * A request failure becomes an ApiResEntity with success false and a fixed message. A parsed
 * response is emitted whether it succeeded or not. Each path emits one item and completes.
 */
package com.galtador.mjk.feiyanSDK;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.util.HIRUtil;

import io.reactivex.FlowableEmitter;

public class IIoTCallbacNoThrow implements IoTCallback {

    FlowableEmitter<ApiResEntity> emitter;

    public IIoTCallbacNoThrow(FlowableEmitter<ApiResEntity> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        try {
            ApiResEntity apiRes = new ApiResEntity();
            apiRes.setSuccess(false);
            apiRes.setMsg("网络连接出现一些问题");
            emitter.onNext(apiRes);
            emitter.onComplete();
        } catch (Exception ex) {
            // onError is reached only if building or emitting the entity throws.
            emitter.onError(ex);
        }


    }

    @Override
    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
        try {
            ApiResEntity apiResEntity = HIRUtil.getRes(ioTResponse);
            // Both branches emit the same entity, so subscribers must read isSuccess themselves.
            if (apiResEntity.isSuccess()) {
                emitter.onNext(apiResEntity);
            } else {
                emitter.onNext(apiResEntity);
            }
            emitter.onComplete();
        } catch (Exception e) {
            // Covers exceptions from HIRUtil.getRes as well as from emitting.
            emitter.onError(e);
        }

    }
}
