/*
 * Adds no behaviour to CommonSubscriber. It only forwards the view, so IoT errors take the same
 * paths there.
 */
package com.galtador.mjk.widgt;

import com.galtador.mjk.base.BaseView;

/**
 * IoT请求的订阅者：错误时关闭加载框并提示IoTApiException的信息
 */
public abstract class IoTCommonSubscriber<T> extends CommonSubscriber<T> {

    protected IoTCommonSubscriber(BaseView view) {
        super(view);
    }
}
