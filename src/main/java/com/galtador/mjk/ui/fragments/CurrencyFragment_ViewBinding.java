/*
 * Connects CurrencyFragment to its layout. The constructor assigns the header and three text
 * views, then attaches debounced click listeners on four rows that call the matching fragment
 * methods for rename, user management, QR share and unbind. unbind undoes all of this in one pass
 * and rejects a second call. Every lookup is required, so a layout that lacks any of these ids, or
 * holds a view of another type, fails at bind time.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class CurrencyFragment_ViewBinding implements Unbinder {
  private CurrencyFragment target;

  /**
   * The rows are kept only so unbind can remove their listeners.
   */
  private View devNameView;
  private View userManageView;
  private View shareQrView;
  private View removeBindView;

  @UiThread
  public CurrencyFragment_ViewBinding(final CurrencyFragment target, View source) {
    this.target = target;

    View view;
    // Each field lookup checks both presence and type, and the quoted text names the field in the
    // error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.tv_remark_name = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tv_remark_name'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_heading_code = Utils.findRequiredViewAsType(source, R.id.tv_heading_code, "field 'tv_heading_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_dev_name, "method 'toModifyDevnameFragment'");
    devNameView = view;
    // Debounced, so a quick double tap on the rename row runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyDevnameFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_user_manage, "method 'toUserManageFragment'");
    userManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserManageFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_qr, "method 'onClickShareQrBtn'");
    shareQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareQrBtn();
      }
    });
    // This row only opens the confirmation dialog; the presenter does the actual unbinding after
    // the user confirms.
    view = Utils.findRequiredView(source, R.id.lay_remove_bind, "method 'onClickRemoveBindBtn'");
    removeBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveBindBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding the destroyed views.
    target.header = null;
    target.tv_remark_name = null;
    target.tv_model = null;
    target.tv_heading_code = null;

    // Each listener is detached before its reference is dropped.
    devNameView.setOnClickListener(null);
    devNameView = null;
    userManageView.setOnClickListener(null);
    userManageView = null;
    shareQrView.setOnClickListener(null);
    shareQrView = null;
    removeBindView.setOnClickListener(null);
    removeBindView = null;
  }
}
