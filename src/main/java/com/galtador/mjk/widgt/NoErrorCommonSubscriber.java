/*
 * Base RxJava subscriber whose only built-in work is closing the view's loading dialog. Each
 * onNext and onError dismisses it, errors are only logged, and onComplete does nothing. Subclasses
 * add data handling by overriding onNext.
 */
package com.galtador.mjk.widgt;

import android.util.Log;

import com.galtador.mjk.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class NoErrorCommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseView mView;

    private String mErrorMsg;

    private boolean isShowErrorState = true;

    protected NoErrorCommonSubscriber(BaseView view) {
        mView = view;
    }

    protected NoErrorCommonSubscriber(BaseView view, String errorMsg) {
        mView = view;
        mErrorMsg = errorMsg;
    }

    protected NoErrorCommonSubscriber(BaseView view, String errorMsg, boolean showErrorState) {
        mView = view;
        mErrorMsg = errorMsg;
        isShowErrorState = showErrorState;
    }

    protected NoErrorCommonSubscriber(BaseView view, boolean showErrorState) {
        mView = view;
        isShowErrorState = showErrorState;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        // A null view is allowed; then nothing is dismissed.
        if (mView == null) return;
        mView.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) mView.dismissLoadingDialog();
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.e("NoErrorCommonSubscriber", String.valueOf(e.getLocalizedMessage()));
    }
}
