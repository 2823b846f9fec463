/*
 * Finds six views of a CaptureActivity by id and stores them in its fields, then nulls those
 * fields again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. An instance can be unbound only once, because a second
 * call throws.
 */
package com.galtador.mjk.ui.activitys;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public final class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or belongs to a view of another class,
    // so the searched layout must hold all six views.
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", LinearLayout.class);
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'photo'", ImageView.class);
    target.lay_bar = Utils.findRequiredViewAsType(source, R.id.lay_bar, "field 'lay_bar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above
    // instead of silently passing.
    this.target = null;

    target.scanCropView = null;
    target.scanPreview = null;
    target.scanContainer = null;
    target.back = null;
    target.photo = null;
    target.lay_bar = null;
  }
}
