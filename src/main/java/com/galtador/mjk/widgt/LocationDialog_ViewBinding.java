/*
 * Assigns the dialog's two option rows and its close icon from the given view in the constructor.
 * Unbind nulls them, so the dialog must not use these fields after unbinding.
 */
package com.galtador.mjk.widgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

/**
 * Binds LocationDialog's three buttons; the dialog sets their click listeners itself.
 */
public class LocationDialog_ViewBinding implements Unbinder {
  private LocationDialog target;

  @UiThread
  public LocationDialog_ViewBinding(LocationDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or the
    // view is another type.
    target.lay_open_setting = Utils.findRequiredViewAsType(source, R.id.lay_open_setting, "field 'lay_open_setting'", LinearLayout.class);
    target.lay_next_time = Utils.findRequiredViewAsType(source, R.id.lay_next_time, "field 'lay_next_time'", LinearLayout.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
    LocationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_open_setting = null;
    target.lay_next_time = null;
    target.img_delete = null;
  }
}
