/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up four views and
 * stores them in the fragment's fields. It also attaches debounced click listeners to seven views,
 * and each listener forwards to one of the fragment's handlers. unbind undoes both steps. The
 * constructor must run on the UI thread once the layout exists. unbind works only once, because a
 * second call finds target already null and throws.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SettingFragment target;

  /**
   * Each of these seven fields holds one clickable view so that unbind can remove its listener
   * later; the clear-cache row is also stored in the fragment as mLlClearCache.
   */
  private View view2131231139;

  private View view2131231151;

  private View view2131231311;

  private View view2131231178;

  private View view2131231360;

  private View view2131231168;

  private View view2131231169;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is not of the named class; the quoted text only
    // labels the member in that error.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // The clear-cache row is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'mLlClearCache' and method 'onViewClicked'");
    target.mLlClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'mLlClearCache'", LinearLayout.class);
    view2131231139 = view;
    // The debounced listener drops any tap that arrives before the main thread re-enables it, so a
    // burst of taps delivered together calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // The password, shouquan, logout, update, conceal and service views are click-only: the
    // fragment gets no field for them, only the handler call.
    view = Utils.findRequiredView(source, R.id.ll_modify_psw, "method 'modifyPswOnClick'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPswOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouquan, "method 'shouquanOnClick'");
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouquanOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_submit, "method 'onClickLogout'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_update, "method 'toUpdateFragment'");
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpdateFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dialog_conceal, "method 'conceal'");
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conceal();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dialog_service, "method 'service'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // target is nulled right after this check, so any later call fails here instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means the fragment no longer holds references into the old view hierarchy.
    target.tv_phone = null;
    target.mLlRoot = null;
    target.mLlClearCache = null;
    target.mIvAvatar = null;

    // Each anonymous listener captures target, so the listener is removed before the stored view
    // is dropped; otherwise the views would still reach the fragment.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
  }
}
