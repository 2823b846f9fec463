package com.galtador.mjk.base;

import com.galtador.mjk.component.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Collects Rx subscriptions so detachView can dispose of them together. mView is null before
 * attachView and after detachView.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected CompositeDisposable mCompositeDisposable;
    public T mView;

    /**
     * clear() disposes every added subscription but leaves the container usable, unlike dispose().
     * It also hides any loading dialog.
     */
    protected void unSubscribe() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        T view = this.mView;
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        // The container is created lazily, so a presenter that never subscribes allocates nothing.
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        T view = this.mView;
        if (view != null) {
            // Each call shows the dialog. Within this class, only unSubscribe hides it again.
            view.showLoadingDialog();
        }
        this.mCompositeDisposable.add(disposable);
    }

    protected void addSubscribeNoLoading(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * This behaves exactly like addSubscribeNoLoading.
     */
    protected void addSubscribeWithOutDialog(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    protected <U> void addRxBusSubscribe(Class<U> cls, Consumer<U> consumer) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(RxBus.getDefault().toDefaultFlowable(cls, consumer));
    }

    @Override // com.galtador.mjk.base.BasePresenter
    public void attachView(T view) {
        this.mView = view;
    }

    @Override // com.galtador.mjk.base.BasePresenter
    public void detachView() {
        // Dispose before clearing mView, so unSubscribe can still dismiss the dialog.
        unSubscribe();
        this.mView = null;
    }
}
