/*
 * Connects DeviceFragment's four view fields and two click handlers to a root view, and undoes
 * this in unbind. The constructor looks up each id with the findRequired helpers, which throw if a
 * view is missing or has the wrong type. The two clickable views are stored so that unbind can
 * detach their listeners. DebouncingOnClickListener ignores a second click that arrives before the
 * first has been handled. Binding is one-shot: a second unbind throws.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.SwipeRefreshView;

public class DeviceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this null value is how a repeated unbind is detected.
     */
    private DeviceFragment target;

    private View view2131230963;
    private View view2131231071;

    @UiThread
    public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
        this.target = target;

        View view;
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.mSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshView'", SwipeRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
        // The tap is forwarded to toAddType, which adds its own isQuickClick check on top of the
        // debouncing here.
        view = Utils.findRequiredView(source, R.id.device_im_add, "method 'toAddType'");
        view2131230963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAddType();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_code_scan, "method 'codeScanOnClick'");
        view2131231071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.codeScanOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceFragment target = this.target;
        // unbind may run only once per binding; a second call throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_root = null;
        target.mSwipeRefreshView = null;
        target.listView = null;
        target.ll_null = null;

        // Removing the listeners stops the views from keeping the fragment reachable after the
        // binding is cleared.
        view2131230963.setOnClickListener(null);
        view2131230963 = null;
        view2131231071.setOnClickListener(null);
        view2131231071 = null;
    }
}
