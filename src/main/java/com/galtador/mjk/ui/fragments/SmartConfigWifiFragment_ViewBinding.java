/*
 * Binds SmartConfigWifiFragment's header and its two text fields to the layout and routes
 * submit-button clicks to submitOnClick. unbind clears those fields and removes the click
 * listener.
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

public class SmartConfigWifiFragment_ViewBinding implements Unbinder {
  private SmartConfigWifiFragment target;

  /**
   * Kept only so that unbind can detach the submit button's listener.
   */
  private View view2131230843;

  @UiThread
  public SmartConfigWifiFragment_ViewBinding(final SmartConfigWifiFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.smartconfig_wifi_et_psw = Utils.findRequiredViewAsType(source, R.id.smartconfig_wifi_et_psw, "field 'smartconfig_wifi_et_psw'", EditText.class);
    target.smartconfig_wifi_et_wifi = Utils.findRequiredViewAsType(source, R.id.smartconfig_wifi_et_wifi, "field 'smartconfig_wifi_et_wifi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitOnClick'");
    view2131230843 = view;
    // The debouncing listener ignores further clicks until the main thread enables them again, so
    // a fast double tap reaches submitOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartConfigWifiFragment target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.smartconfig_wifi_et_psw = null;
    target.smartconfig_wifi_et_wifi = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
