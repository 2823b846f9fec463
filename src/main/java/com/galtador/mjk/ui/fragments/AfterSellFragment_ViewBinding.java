/*
 * Binds AfterSellFragment's layout. It fills ll_root and routes clicks on both ll_installation and
 * ll_maintenance to the single onViewClicked method, passing the clicked view so the handler can
 * switch on its id. The fragment keeps this object as its Unbinder and calls unbind from
 * onDestroyView, which clears the field and both listeners.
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

public class AfterSellFragment_ViewBinding implements Unbinder {
  private AfterSellFragment target;

  private View installationView;
  private View maintenanceView;

  @UiThread
  public AfterSellFragment_ViewBinding(final AfterSellFragment target, View source) {
    this.target = target;

    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_installation, "method 'onViewClicked'");
    installationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onViewClicked tell the two entries apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maintenance, "method 'onViewClicked'");
    maintenanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSellFragment target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through their click callbacks.
    installationView.setOnClickListener(null);
    installationView = null;
    maintenanceView.setOnClickListener(null);
    maintenanceView = null;
  }
}
