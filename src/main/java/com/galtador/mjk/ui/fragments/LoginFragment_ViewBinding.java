/*
 * ButterKnife view binding for LoginFragment. The constructor finds each required view in the
 * inflated layout and assigns it to the fragment's fields. It also attaches debouncing click
 * listeners that forward to the fragment's handler methods. Each clickable view is kept in a field
 * so that unbind can detach its listener, null the fragment's view fields and drop the target.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LoginFragment target;

  /**
   * The view2131231075 to view2131231174 fields hold the four clicked views, only so their
   * listeners can be removed in unbind.
   */
  private View view2131231075;

  private View view2131231172;

  private View view2131231173;

  private View view2131231174;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    target.lay_root = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'lay_root'", LinearLayout.class);
    target.login_autoLogin = Utils.findRequiredViewAsType(source, R.id.login_autoLogin, "field 'login_autoLogin'", CheckBox.class);
    // iv_eye is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'ivEyeOnClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    view2131231075 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEyeOnClick();
      }
    });
    // login_submit, login_register and login_tv_forget_psw have no fields. They are looked up only
    // to attach listeners.
    view = Utils.findRequiredView(source, R.id.login_submit, "method 'presenterLogin'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presenterLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'toSignUp'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_psw, "method 'toFindPsw'");
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFindPsw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_username = null;
    target.login_password = null;
    target.lay_root = null;
    target.login_autoLogin = null;
    target.iv_eye = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
  }
}
