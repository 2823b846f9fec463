/*
 * Binds ShareQrFragment's header and QR image view from the inflated layout and clears them on
 * unbind. Each lookup throws if its view is absent or of another type. A second unbind throws
 * because target is already null.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class ShareQrFragment_ViewBinding implements Unbinder {
  private ShareQrFragment target;

  @UiThread
  public ShareQrFragment_ViewBinding(ShareQrFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.img_qr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'img_qr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, any later unbind call fails the guard above.
    this.target = null;

    target.header = null;
    target.img_qr = null;
  }
}
