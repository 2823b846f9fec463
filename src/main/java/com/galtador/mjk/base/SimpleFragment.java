/*
 * Base fragment without a presenter. onAttach keeps the host as mActivity and mContext,
 * onCreateView inflates getLayoutId into mView, and onViewCreated binds the ButterKnife views and
 * then calls initEventAndData. onDestroyView releases the bindings. isQuickClick gives subclasses
 * a simple tap debounce.
 */
package com.galtador.mjk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 无MVP的Fragment基类
 */
public abstract class SimpleFragment extends SupportFragment {

    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;
    private long lastClickTime;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host Context to be an Activity.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout params are not resolved against
        // the container.
        mView = inflater.inflate(getLayoutId(), null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    /**
     * A tap within 500 ms of the previous one counts as a quick click.
     */
    protected boolean isQuickClick() {
        // Example: taps at 1000 and 1300 ms give false, then true. lastClickTime is updated on
        // every call, so taps 400 ms apart keep counting as quick. The first call compares against
        // 0 and is not quick.
        long now = System.currentTimeMillis();
        boolean quick = now - lastClickTime < 500;
        lastClickTime = now;
        return quick;
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
