/*
 * These are Rx helpers for network calls. Transformers move work onto the io scheduler and unwrap
 * the server's response envelope, and factories turn a value or an IoT SDK request into a
 * Flowable. The envelope transformers pass the payload on when the code equals
 * Constants.httpResponse; otherwise they end the stream with an ApiException that carries the
 * message and code, which CommonSubscriber then sorts into a login redirect or an error message.
 */
package com.galtador.mjk.util;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.galtador.mjk.app.Constants;
import com.galtador.mjk.feiyanSDK.IIoTCallbacNoThrow;
import com.galtador.mjk.feiyanSDK.IIoTCallback;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.model.http.exception.ApiException;
import com.galtador.mjk.model.http.response.GaltadorHttpNoDataResponse;
import com.galtador.mjk.model.http.response.GaltadorHttpResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 统一线程处理：io线程请求，主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // Apply after the request is built and before subscribing; operators chained after this
        // run on the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统一返回结果处理：成功取data
     */
    public static <T> FlowableTransformer<GaltadorHttpResponse<T>, T> handleHNResult() {
        return httpResponseFlowable -> httpResponseFlowable.flatMap(response -> {
            // A success code with null data also ends in ApiException, because RxJava 2 does not
            // allow a null item.
            if (response.getCode() == Constants.httpResponse && response.getData() != null) {
                return createData(response.getData());
            }
            return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
        });
    }

    /**
     * 无数据的返回：成功取msg
     */
    public static <T> FlowableTransformer<GaltadorHttpNoDataResponse<T>, T> handleHNNoDataResult() {
        return httpResponseFlowable -> httpResponseFlowable.flatMap(response -> {
            if (response.getCode() == Constants.httpResponse) {
                return createData(response.getMsg());
            }
            return Flowable.error(new ApiException(String.valueOf(response.getMsg()), response.getCode()));
        });
    }

    /**
     * 列表返回：成功取data，无数据时为空列表
     */
    public static <T> FlowableTransformer<GaltadorHttpResponse<List<T>>, List<T>> handleHNListResult() {
        return httpResponseFlowable -> httpResponseFlowable.flatMap(response -> {
            if (response.getCode() == Constants.httpResponse) {
                // A success with null data becomes an empty list, so subscribers always get one
                // item; for example, code ok and data null emits [].
                return createData(response.getData() == null ? new ArrayList<T>() : response.getData());
            }
            return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
        });
    }

    /**
     * 生成Flowable
     */
    public static <T> Flowable<T> createData(final T t) {
        // Emits exactly one item, then completes. t must not be null, because RxJava 2 rejects
        // null items.
        return Flowable.create(emitter -> {
            emitter.onNext(t);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * IoT请求：失败时以IoTApiException结束
     */
    public static Flowable<ApiResEntity> createIoTData(IoTAPIClient client, IoTRequest request) {
        // Nothing is sent when this is called. Each subscription sends the request and hands the
        // emitter to the callback, which feeds the result into the stream.
        return Flowable.create(emitter -> client.send(request, new IIoTCallback(emitter)), BackpressureStrategy.BUFFER);
    }

    /**
     * IoT请求：失败时也以onNext返回
     */
    public static Flowable<ApiResEntity> createIoTDataNoThrow(IoTAPIClient client, IoTRequest request) {
        return Flowable.create(emitter -> client.send(request, new IIoTCallbacNoThrow(emitter)), BackpressureStrategy.BUFFER);
    }
}
