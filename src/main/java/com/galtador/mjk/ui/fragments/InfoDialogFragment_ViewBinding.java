/*
 * Binds the info dialog's two rows to its fields and routes their debounced clicks to
 * infoOnClick() and refreshOnClick(). It keeps both views so unbind() can clear the fields and
 * detach the listeners. unbind() may be called only once.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class InfoDialogFragment_ViewBinding implements Unbinder {
  private InfoDialogFragment target;

  /**
   * Both row views are kept only so unbind() can remove their listeners.
   */
  private View view7f0801c3;

  private View view7f0801c2;

  @UiThread
  public InfoDialogFragment_ViewBinding(final InfoDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'infoOnClick'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    view7f0801c3 = view;
    // Repeated taps are debounced, so a fast double tap calls the fragment's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'refreshOnClick'");
    target.ll_refresh = Utils.castView(view, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDialogFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_info = null;
    target.ll_refresh = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment.
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
  }
}
