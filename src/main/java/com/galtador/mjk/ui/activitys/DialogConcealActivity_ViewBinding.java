/*
 * Finds the WebView and HeaderView of a DialogConcealActivity by id, assigns them to its fields
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view.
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

public class DialogConcealActivity_ViewBinding implements Unbinder {
  private DialogConcealActivity target;

  @UiThread
  public DialogConcealActivity_ViewBinding(DialogConcealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogConcealActivity_ViewBinding(DialogConcealActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or names a view of another class.
    target.webview_conceal = Utils.findRequiredViewAsType(source, R.id.webview_conceal, "field 'webview_conceal'", WebView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConcealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_conceal = null;
    target.header = null;
  }
}
