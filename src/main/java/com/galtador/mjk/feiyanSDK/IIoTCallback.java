/*
 * Bridges an IoT API callback to an RxJava emitter that treats anything but a successful parsed
 * response as an error. A request failure and a response whose entity reports failure both end the
 * stream with an IoTApiException carrying a fixed message; only success emits the entity and
 * completes.
 */
package com.galtador.mjk.feiyanSDK;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.http.exception.IoTApiException;
import com.galtador.mjk.util.HIRUtil;

import io.reactivex.FlowableEmitter;

public class IIoTCallback implements IoTCallback {
    FlowableEmitter<ApiResEntity> emitter;

    public IIoTCallback(FlowableEmitter<ApiResEntity> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        emitter.onError(new IoTApiException(false,"网络连接出现一些问题"));
    }

    @Override
    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
        ApiResEntity apiResEntity = HIRUtil.getRes(ioTResponse);
        if (apiResEntity.isSuccess()) {
            emitter.onNext(apiResEntity);
            emitter.onComplete();
        } else {
            // The entity's own message is not passed on; the error always carries the fixed text.
            emitter.onError(new IoTApiException(false,"网络连接出现一些问题"));
        }

    }
}
