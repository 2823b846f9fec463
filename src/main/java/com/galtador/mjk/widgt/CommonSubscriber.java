/*
 * A base subscriber for requests that report to a BaseView: every item or error closes the loading
 * dialog, and errors are sorted into three outcomes. Subclasses that override onNext must call
 * super, or the dialog stays open.
 */
package com.galtador.mjk.widgt;

import android.text.TextUtils;

import com.galtador.mjk.app.Constants;
import com.galtador.mjk.base.BaseView;
import com.galtador.mjk.model.http.exception.ApiException;
import com.galtador.mjk.model.http.exception.IoTApiException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 请求的订阅者：错误时关闭加载框并提示，token失效(4001)时回到登录页
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;

    protected CommonSubscriber(BaseView view) {
        mView = view;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        // With a null view, every callback becomes a no-op.
        if (mView == null) return;
        mView.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (mView == null) return;
        mView.dismissLoadingDialog();
        // The token code is tested first, so an expired token never shows a message. An
        // ApiException or IoTApiException with an empty message, and any other throwable, fall
        // through to Constants.networkError.
        if (e instanceof ApiException && ((ApiException) e).getCode() == Constants.TOKEN_EXPIRE) {
            mView.toFirstActivity();
        } else if ((e instanceof ApiException || e instanceof IoTApiException) && !TextUtils.isEmpty(e.getMessage())) {
            mView.showErrorMsg(e.getMessage());
        } else {
            mView.showErrorMsg(Constants.networkError);
        }
    }
}
