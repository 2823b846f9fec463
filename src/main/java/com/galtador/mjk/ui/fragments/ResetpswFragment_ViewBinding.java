/*
 * ButterKnife binding for the password screen: it assigns the header and the three EditText fields
 * from the inflated view and wires the submit button to repswOnClick. Every lookup is required, so
 * a missing id or a wrong view type throws while binding. unbind clears the fields, detaches the
 * click listener and can run only once.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class ResetpswFragment_ViewBinding implements Unbinder {
    private ResetpswFragment target;

    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View btnSubmit;

    @UiThread
    public ResetpswFragment_ViewBinding(ResetpswFragment target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
        target.ed_psw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'ed_psw'", EditText.class);
        target.repsw_et_psw = Utils.findRequiredViewAsType(source, R.id.repsw_et_psw, "field 'repsw_et_psw'", EditText.class);
        target.repsw_et_confirm_psw = Utils.findRequiredViewAsType(source, R.id.repsw_et_confirm_psw, "field 'repsw_et_confirm_psw'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'repswOnClick'");
        btnSubmit = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread
        // re-enables it, so a fast double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.repswOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetpswFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.ed_psw = null;
        target.repsw_et_psw = null;
        target.repsw_et_confirm_psw = null;

        btnSubmit.setOnClickListener(null);
        btnSubmit = null;
    }
}
