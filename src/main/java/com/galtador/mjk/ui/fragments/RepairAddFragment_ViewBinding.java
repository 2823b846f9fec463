/*
 * Fills the fragment's view fields from the inflated layout in the constructor and keeps the three
 * clickable views so that unbind can detach their listeners later. Unbind nulls the fragment's
 * fields and those listeners, and it may run only once per binding object.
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
 * Binds the repair form and routes taps on the region, the photo and the submit button to
 * RepairAddFragment's handlers.
 */
public class RepairAddFragment_ViewBinding implements Unbinder {
  private RepairAddFragment target;

  /**
   * Kept only so that unbind can remove the listener; the fragment's tv_province field refers to
   * the same view.
   */
  private View tvProvinceView;

  private View ivPhotoView;

  /**
   * The submit button has no field on the fragment, so this is the only reference to it.
   */
  private View btnSubmitView;

  @UiThread
  public RepairAddFragment_ViewBinding(final RepairAddFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // One lookup serves both the field and the click handler. The description string names both,
    // for the error Butter Knife raises when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'citySelectOnClick'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    tvProvinceView = view;
    // The debouncing listener ignores a repeat tap that comes in quick succession, so a fast
    // double tap does not open the region picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.citySelectOnClick();
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'photoOnClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'commitOnClick'");
    btnSubmitView = view;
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
    // Copied to a local so that this.target can be cleared before the fields, which marks the
    // binding as spent; the null check makes a second unbind throw instead of running again.
    RepairAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_province = null;
    target.et_address = null;
    target.et_desc = null;
    target.iv_photo = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through the
    // captured target.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
