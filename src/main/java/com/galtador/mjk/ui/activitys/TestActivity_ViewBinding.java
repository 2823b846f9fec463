/*
 * Connects TestActivity's two tappable views to its click handlers with Butter Knife. The
 * constructor finds tv_kaiqi and tv_tiaoguo under the given root, which defaults to the window's
 * decor view, and attaches a debouncing listener to each. unbind detaches both listeners and drops
 * the references.
 */
package com.galtador.mjk.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View kaiqiView;

    private View tiaoguoView;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the message names the
        // method it was meant for.
        view = Utils.findRequiredView(source, R.id.tv_kaiqi, "method 'onClickKaiqi'");
        kaiqiView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a double tap opens FirstActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickKaiqi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tiaoguo, "method 'onClickTiaoguo'");
        tiaoguoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTiaoguo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        kaiqiView.setOnClickListener(null);
        kaiqiView = null;
        tiaoguoView.setOnClickListener(null);
        tiaoguoView = null;
    }
}
