/*
 * Connects ModifyDevnameFragment to its layout. The header and name field are assigned, and a
 * debounced click on the save button calls saveOnClick; unbind nulls both fields and removes that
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

/**
 * Binds the header and name field, and routes taps on btn_save to saveOnClick.
 */
public class ModifyDevnameFragment_ViewBinding implements Unbinder {
  private ModifyDevnameFragment target;

  /**
   * Held only so that unbind can detach the save listener.
   */
  private View btnSaveView;

  @UiThread
  public ModifyDevnameFragment_ViewBinding(final ModifyDevnameFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.et_devname = Utils.findRequiredViewAsType(source, R.id.et_devname, "field 'et_devname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveOnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyDevnameFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.et_devname = null;

    // Removing the listener stops a late tap from calling saveOnClick on a fragment whose views
    // are gone.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
