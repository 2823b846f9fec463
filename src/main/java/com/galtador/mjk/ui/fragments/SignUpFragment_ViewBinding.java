/*
 * Connects SignUpFragment to its layout by assigning eight views to the fragment's fields. Three
 * of them, the code button, the submit button and the eye icon, also get debounced click listeners
 * that call onClickGetCaptchaBtn, onClickRegisterBtn and onViewClicked. unbind nulls those fields,
 * detaches the listeners and nulls target, so a second unbind throws.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * These three fields hold the clickable views (code button, submit button, eye icon) so that
   * unbind can remove their listeners.
   */
  private View view2131231284;

  private View view2131231287;

  private View view2131231075;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is not of the named class; the quoted text only
    // labels the member in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.register_phone_field = Utils.findRequiredViewAsType(source, R.id.register_phone_field, "field 'register_phone_field'", EditText.class);
    target.register_authcode_field = Utils.findRequiredViewAsType(source, R.id.register_authcode_field, "field 'register_authcode_field'", EditText.class);
    target.register_password_field = Utils.findRequiredViewAsType(source, R.id.register_password_field, "field 'register_password_field'", EditText.class);
    // Found as a plain View, cast for the field, and then given the listener on that same
    // instance, so the field and the click target are one view.
    view = Utils.findRequiredView(source, R.id.register_authcode_getbutton, "field 'register_authcode_getbutton' and method 'onClickGetCaptchaBtn'");
    target.register_authcode_getbutton = Utils.castView(view, R.id.register_authcode_getbutton, "field 'register_authcode_getbutton'", TextView.class);
    view2131231284 = view;
    // Debounced: taps that arrive before the main thread re-enables the listener are dropped, in
    // addition to the fragment's own isQuickClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCaptchaBtn();
      }
    });
    target.register_agreement_check = Utils.findRequiredViewAsType(source, R.id.register_agreement_check, "field 'register_agreement_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_submit, "field 'register_submit' and method 'onClickRegisterBtn'");
    target.register_submit = Utils.castView(view, R.id.register_submit, "field 'register_submit'", Button.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterBtn();
      }
    });
    // onViewClicked reads and toggles the selected state of mIvEye, so this clicked view must be
    // the same instance that is assigned to the field.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onViewClicked'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment keeps no reference to the old views.
    target.header = null;
    target.register_phone_field = null;
    target.register_authcode_field = null;
    target.register_password_field = null;
    target.register_authcode_getbutton = null;
    target.register_agreement_check = null;
    target.register_submit = null;
    target.mIvEye = null;

    // Each listener captures target, so the listener is removed before the stored view is dropped.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}
