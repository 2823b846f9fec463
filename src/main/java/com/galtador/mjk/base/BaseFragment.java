/*
 * Fragment counterpart of BaseActivity. onAttach runs the subclass's initInject through a
 * FragmentComponent built from the shared AppComponent plus a FragmentModule for this fragment.
 * onViewCreated attaches the presenter before SimpleFragment binds views and calls
 * initEventAndData, and onDestroyView detaches it. The loading dialog and the error and re-login
 * handling match BaseActivity, but they use the host activity kept in mActivity.
 */
package com.galtador.mjk.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtador.mjk.app.App;
import com.galtador.mjk.di.component.DaggerFragmentComponent;
import com.galtador.mjk.di.component.FragmentComponent;
import com.galtador.mjk.di.module.FragmentModule;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.util.DialogUtil;

/**
 * MVP Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    protected T mPresenter;
    private ProgressDialog mLoadingDialog;

    /**
     * New component per call; FragmentModule supplies the host Activity through getActivity.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so SimpleFragment has already set mActivity and mContext.
        initInject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Attached before super.onViewCreated, because that call runs initEventAndData, which may
        // already use the presenter; initInject must have set mPresenter by now.
        mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detached together with the view, so the presenter holds no view between onDestroyView
        // and a later onCreateView.
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            // Built on mActivity, which onAttach set; show is skipped while the host is finishing.
            mLoadingDialog = new ProgressDialog(mActivity);
            mLoadingDialog.setMessage("加载中...");
        }
        if (!mActivity.isFinishing()) mLoadingDialog.show();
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
        // Finishes the host activity, not just this fragment.
        Intent intent = new Intent(mActivity, FirstActivity.class);
        intent.putExtra("removeSp", true);
        startActivity(intent);
        mActivity.finish();
    }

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
