/*
 * Connects SmartConfigFragment's header, radar image and three message views to the inflated
 * layout. The constructor fills the fields from the source view, and unbind clears them so the
 * fragment keeps no view references once its view is gone.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class SmartConfigFragment_ViewBinding implements Unbinder {
  private SmartConfigFragment target;

  @UiThread
  public SmartConfigFragment_ViewBinding(SmartConfigFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the named type,
    // and the quoted text goes into that error message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.img_radar = Utils.findRequiredViewAsType(source, R.id.img_radar, "field 'img_radar'", ImageView.class);
    target.tv_msg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tv_msg1'", TextView.class);
    target.tv_msg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tv_msg2'", TextView.class);
    target.tv_msg3 = Utils.findRequiredViewAsType(source, R.id.tv_msg3, "field 'tv_msg3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartConfigFragment target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.img_radar = null;
    target.tv_msg1 = null;
    target.tv_msg2 = null;
    target.tv_msg3 = null;
  }
}
