/*
 * ButterKnife binding that fills the fragment's header, srl and lv fields from the inflated view
 * and clears them again on unbind. findRequiredViewAsType throws when an id is missing or has the
 * wrong view type, so the layout must contain all three. unbind works once: it drops the target
 * first, so a second call throws IllegalStateException.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.SwipeRefreshView;

public class RepairRecorFragment_ViewBinding implements Unbinder {
    private RepairRecorFragment target;

    @UiThread
    public RepairRecorFragment_ViewBinding(RepairRecorFragment target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairRecorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.srl = null;
        target.lv = null;
    }
}
