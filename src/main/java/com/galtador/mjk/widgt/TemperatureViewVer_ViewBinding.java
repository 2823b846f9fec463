/*
 * Binds TemperatureViewVer's cursor image and temperature text from a source view, throwing if
 * either id is missing or of the wrong type. unbind clears both fields and throws if called twice.
 * It attaches no listeners, because the view sets the cursor's touch listener itself after
 * binding.
 */
package com.galtador.mjk.widgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class TemperatureViewVer_ViewBinding implements Unbinder {
  private TemperatureViewVer target;

  @UiThread
  public TemperatureViewVer_ViewBinding(TemperatureViewVer target) {
    this(target, target);
  }

  @UiThread
  public TemperatureViewVer_ViewBinding(TemperatureViewVer target, View source) {
    this.target = target;

    target.cursor = Utils.findRequiredViewAsType(source, R.id.iv_cursor, "field 'cursor'", ImageView.class);
    target.tv_temprature = Utils.findRequiredViewAsType(source, R.id.tv_temprature, "field 'tv_temprature'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TemperatureViewVer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursor = null;
    target.tv_temprature = null;
  }
}
