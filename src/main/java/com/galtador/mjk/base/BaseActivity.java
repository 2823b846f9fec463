/*
 * Base for MVP screens. SimpleActivity's onCreate calls onViewCreated after the views are bound;
 * there the subclass's initInject fills mPresenter through an ActivityComponent, and the presenter
 * is then attached to this view. onDestroy dismisses the loading dialog and detaches the presenter
 * before the framework teardown. Every subclass also gets one lazily created ProgressDialog and
 * the shared error and re-login handling that BaseView declares.
 */
package com.galtador.mjk.base;

import android.app.ProgressDialog;
import android.content.Intent;

import com.galtador.mjk.app.App;
import com.galtador.mjk.di.component.ActivityComponent;
import com.galtador.mjk.di.component.DaggerActivityComponent;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.util.DialogUtil;

/**
 * MVP activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    protected T mPresenter;
    private ProgressDialog mLoadingDialog;

    /**
     * Builds a new component on every call on top of the shared AppComponent; subclasses call it
     * from initInject.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Injection must come first, because mPresenter stays null until initInject runs.
        initInject();
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy, so the dialog is not left showing on a destroyed window.
        dismissLoadingDialog();
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog() {
        // Created once per activity and reused; show is skipped while the activity is finishing,
        // so no dialog opens on a closing screen.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        if (!isFinishing()) mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    public boolean isLoadingDialogShowing() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    @Override
    public void showErrorMsg(String msg) {
        DialogUtil.show(msg);
    }

    @Override
    public void toFirstActivity() {
        // Sends the user to FirstActivity with removeSp=true and closes this screen.
        Intent intent = new Intent(this, FirstActivity.class);
        intent.putExtra("removeSp", true);
        startActivity(intent);
        finish();
    }

    /**
     * The state hooks do nothing here; subclasses override the ones they need.
     */
    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void useNightMode(boolean isNight) {
    }

    protected abstract void initInject();
}
