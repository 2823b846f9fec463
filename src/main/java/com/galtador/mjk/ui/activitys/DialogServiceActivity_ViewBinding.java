/*
 * Finds the HeaderView and WebView of a DialogServiceActivity by id, stores them in its fields and
 * clears them on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.galtador.mjk.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class DialogServiceActivity_ViewBinding implements Unbinder {
  private DialogServiceActivity target;

  @UiThread
  public DialogServiceActivity_ViewBinding(DialogServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogServiceActivity_ViewBinding(DialogServiceActivity target, View source) {
    this.target = target;

    // Throws when the id is missing under source or the view is not a WebView.
    target.webview_service = Utils.findRequiredViewAsType(source, R.id.webview_service, "field 'webview_service'", WebView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  /**
   * Subclasses overriding unbind must call this one. Calling it twice throws, since target is
   * nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_service = null;
    target.header = null;
  }
}
