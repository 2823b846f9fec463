/*
 * Fills MaintenanceAddFragment's view fields from the inflated layout and attaches click listeners
 * that call its upload, region and commit handlers. The constructor runs on the UI thread once the
 * layout exists. unbind reverses it: it nulls the fragment's fields and detaches the three
 * listeners, and it may run only once.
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

/**
 * Binds the repair form's views and routes taps on the photo, the region and the submit button
 * to MaintenanceAddFragment's handlers.
 */
public class MaintenanceAddFragment_ViewBinding implements Unbinder {
  private MaintenanceAddFragment target;

  /**
   * These three View fields keep the clickable views so that unbind can remove their listeners
   * after the fragment's own fields are cleared.
   */
  private View ivShangchuanView;

  private View tvProvinceView;

  private View tvCommitView;

  @UiThread
  public MaintenanceAddFragment_ViewBinding(final MaintenanceAddFragment target, View source) {
    this.target = target;

    View view;
    // The photo view is both a field and a click target, so it is found once and then cast;
    // findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_shangchuan, "field 'mIvShangchuan' and method 'imgUploadOnClick'");
    target.mIvShangchuan = Utils.castView(view, R.id.iv_shangchuan, "field 'mIvShangchuan'", ImageView.class);
    ivShangchuanView = view;
    // A debouncing listener ignores a repeat tap until the main thread re-enables clicks, so a
    // fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgUploadOnClick();
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'citySelectOnClick'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.citySelectOnClick();
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // The commit button has no field; it is only wired to commitOnClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commitOnClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShangchuan = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_province = null;
    target.et_address = null;
    target.et_desc = null;
    target.header = null;

    // Listeners are removed before the references are dropped, so a tap after unbind cannot reach
    // the detached fragment.
    ivShangchuanView.setOnClickListener(null);
    ivShangchuanView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
