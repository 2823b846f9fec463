package com.galtador.mjk.widgt;

import com.galtador.mjk.app.Constants;
import com.galtador.mjk.base.BaseView;
import com.galtador.mjk.model.http.exception.IoTApiException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * IoT请求的订阅者：错误时关闭加载框并提示
 */
public abstract class IoTCommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;

    protected IoTCommonSubscriber(BaseView view) {
        mView = view;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        if (mView == null) return;
        mView.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (mView == null) return;
        mView.dismissLoadingDialog();
        if (e instanceof IoTApiException) {
            mView.showErrorMsg(e.getMessage());
        } else {
            mView.showErrorMsg(Constants.networkError);
        }
    }
}
