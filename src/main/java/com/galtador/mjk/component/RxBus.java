/*
 * One shared event bus: post pushes any object into a serialized PublishProcessor, and each
 * subscriber gets only the events of the class it asks for, subclasses included. Events posted
 * while nobody is subscribed are dropped, not replayed.
 */
package com.galtador.mjk.component;

import com.galtador.mjk.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 基于RxJava2的事件总线
 */

public class RxBus {
    //持有一个PublishProcessor对象
    private final FlowableProcessor<Object> bus;

    private RxBus() {
        //采用PublishProcessor：在订阅前发射过来的数据不保持
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    /**
     * The holder class loads on the first getDefault call, so the one instance is built lazily and
     * only once.
     */
    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }

    /**
     * 发射事件
     *
     * @param object 事件内容
     */
    public void post(Object object) {
        bus.onNext(object);
    }

    /**
     * 返回T类型的Flowable
     */
    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        //只转发类型为tClass的事件
        return bus.ofType(tClass);
    }

    /**
     * 返回T类型的Flowable，经RxUtil.rxSchedulerHelper()调度后订阅接收事件
     */
    public <T> Disposable toDefaultFlowable(Class<T> tClass, Consumer<T> onNext) {
        // The caller must dispose the returned Disposable to stop receiving events.
        return bus.ofType(tClass).compose(RxUtil.rxSchedulerHelper()).subscribe(onNext);
    }
}
