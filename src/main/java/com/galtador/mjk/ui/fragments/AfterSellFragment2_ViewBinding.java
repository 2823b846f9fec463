/*
 * Wires AfterSellFragment2's layout for ButterKnife: it assigns ll_root and attaches debounced
 * click listeners on rl_install and rl_repair that call installOnClick and repairOnClick. unbind
 * reverses this, clearing the field and both listeners, and may run only once.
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

public class AfterSellFragment2_ViewBinding implements Unbinder {
  private AfterSellFragment2 target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View installView;
  private View repairView;

  @UiThread
  public AfterSellFragment2_ViewBinding(final AfterSellFragment2 target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, naming the quoted field or method, if the id is missing or
    // the view has the wrong type.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_install, "method 'installOnClick'");
    installView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.installOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repair, "method 'repairOnClick'");
    repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repairOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSellFragment2 target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;

    installView.setOnClickListener(null);
    installView = null;
    repairView.setOnClickListener(null);
    repairView = null;
  }
}
