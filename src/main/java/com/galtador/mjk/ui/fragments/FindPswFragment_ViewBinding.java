/*
 * Binds the password-recovery fragment's views and click handlers to a root view, and later clears
 * those bindings. The constructor looks up each view by id, stores it in the fragment's field and
 * attaches debounced click listeners that call back into the fragment. Four clickable views are
 * also kept here so unbind() can detach their listeners. unbind() must follow the constructor and
 * may run only once.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class FindPswFragment_ViewBinding implements Unbinder {
  private FindPswFragment target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener.
   */
  private View view7f080143;

  private View view7f0801e6;

  private View view7f0801e7;

  private View view7f080155;

  @UiThread
  public FindPswFragment_ViewBinding(final FindPswFragment target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails at bind time if the id is not in the inflated layout, so the
    // layout and the fragment fields must stay in step.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.foget_psw_et_phone = Utils.findRequiredViewAsType(source, R.id.foget_psw_et_phone, "field 'foget_psw_et_phone'", EditText.class);
    target.forget_psw_et_psw = Utils.findRequiredViewAsType(source, R.id.forget_psw_et_psw, "field 'forget_psw_et_psw'", EditText.class);
    target.forget_psw_et_confirm_psw = Utils.findRequiredViewAsType(source, R.id.forget_psw_et_confirm_psw, "field 'forget_psw_et_confirm_psw'", EditText.class);
    target.foget_psw_et_code = Utils.findRequiredViewAsType(source, R.id.foget_psw_et_code, "field 'foget_psw_et_code'", EditText.class);
    // The view is looked up once, cast for the fragment field, and then reused as the listener's
    // host.
    view = Utils.findRequiredView(source, R.id.foget_psw_tv_get_code, "field 'foget_psw_tv_get_code' and method 'onClickGetCaptchaBtn'");
    target.foget_psw_tv_get_code = Utils.castView(view, R.id.foget_psw_tv_get_code, "field 'foget_psw_tv_get_code'", TextView.class);
    view7f080143 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCaptchaBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onViewClicked'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both eye icons call the same method and pass the clicked view, so the fragment tells
        // them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_again, "field 'mIvEyeAgain' and method 'onViewClicked'");
    target.mIvEyeAgain = Utils.castView(view, R.id.iv_eye_again, "field 'mIvEyeAgain'", ImageView.class);
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is kept only for its listener; no fragment field refers to it.
    view = Utils.findRequiredView(source, R.id.foget_psw_tv_commit_psw, "method 'onClickCommitPsw'");
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommitPsw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPswFragment target = this.target;
    // A second unbind() call reaches this check because target was cleared the first time, and it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.foget_psw_et_phone = null;
    target.forget_psw_et_psw = null;
    target.forget_psw_et_confirm_psw = null;
    target.foget_psw_et_code = null;
    target.foget_psw_tv_get_code = null;
    target.mIvEye = null;
    target.mIvEyeAgain = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
  }
}
