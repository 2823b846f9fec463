/*
 * Binds the four WebviewFragment views from the inflated layout into its fields, and unbind sets
 * them back to null. Every lookup is required, so a missing id or a view of another type throws in
 * the constructor. A second unbind throws IllegalStateException.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;

public class WebviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null to reject repeated
   * calls.
   */
  private WebviewFragment target;

  @UiThread
  public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.lay_root = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'lay_root'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.header = null;
    target.lay_root = null;
    target.webView = null;
    target.progressbar = null;
  }
}
