/*
 * Connects an inflated view tree to InstallAddFragment. The constructor finds six required views
 * by id, stores them in the fragment's fields, and wires rel_select, lay_date and btn_commit to
 * citySelectOnClick, dateOnClick and commitOnClick. unbind undoes this and may run only once per
 * binding.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class InstallAddFragment_ViewBinding implements Unbinder {
  private InstallAddFragment target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View relSelectView;

  private View layDateView;

  private View btnCommitView;

  @UiThread
  public InstallAddFragment_ViewBinding(final InstallAddFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_select, "method 'citySelectOnClick'");
    relSelectView = view;
    // Debouncing drops further clicks until the main thread runs its posted reset, so a quick
    // double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.citySelectOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_date, "method 'dateOnClick'");
    layDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dateOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commitOnClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commitOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallAddFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tv_province = null;
    target.tv_date = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;

    // Detaching the listeners drops their references to the fragment held by the anonymous
    // handlers.
    relSelectView.setOnClickListener(null);
    relSelectView = null;
    layDateView.setOnClickListener(null);
    layDateView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
