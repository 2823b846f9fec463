/*
 * Fills DateBtnView's view fields by id lookup in a source view and clears them again on unbind.
 * Each binding object can be unbound only once.
 */
package com.galtador.mjk.widgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class DateBtnView_ViewBinding implements Unbinder {
  private DateBtnView target;

  @UiThread
  public DateBtnView_ViewBinding(DateBtnView target) {
    // The view serves as its own source, since the bound children sit inside it.
    this(target, target);
  }

  @UiThread
  public DateBtnView_ViewBinding(DateBtnView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type; the quoted field description
    // goes into the error message.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_riqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tv_riqi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateBtnView target = this.target;
    // The target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_riqi = null;
  }
}
