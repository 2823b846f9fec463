/*
 * Base presenter that keeps the attached view and collects RxJava subscriptions in one
 * CompositeDisposable. The container is created lazily by whichever add method runs first.
 * addSubscribe also shows the view's loading dialog, and unSubscribe dismisses it. detachView
 * clears every subscription before dropping the view, so no stream keeps calling a detached view.
 */
package com.galtador.mjk.base;

import com.galtador.mjk.component.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected CompositeDisposable mCompositeDisposable;
    public T mView;

    /**
     * clear disposes all held subscriptions but leaves the container usable, so later add calls
     * still work after a detach.
     */
    protected void unSubscribe() {
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.clear();
        }
        if (this.mView != null) {
            this.mView.dismissLoadingDialog();
        }
    }

    /**
     * Shows the loading dialog before adding; a request added here relies on unSubscribe, or on
     * the view itself, to hide the dialog again.
     */
    protected void addSubscribe(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        if (this.mView != null) {
            this.mView.showLoadingDialog();
        }
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Same body as addSubscribeWithOutDialog below: both add without touching the loading dialog.
     */
    protected void addSubscribeNoLoading(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    protected void addSubscribeWithOutDialog(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * Subscribes the consumer to RxBus events of type cls and keeps the returned Disposable, so
     * the bus listener is removed on detachView.
     */
    protected <U> void addRxBusSubscribe(Class<U> cls, Consumer<U> consumer) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(RxBus.getDefault().toDefaultFlowable(cls, consumer));
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        unSubscribe();
        this.mView = null;
    }
}
