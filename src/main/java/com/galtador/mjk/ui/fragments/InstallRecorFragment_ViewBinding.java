/*
 * Connects an inflated view tree to InstallRecorFragment by finding the header, the swipe-refresh
 * container and the list by id and storing them in the fragment's fields. No click handlers are
 * bound here. unbind clears those fields and may run only once per binding.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.SwipeRefreshView;

public class InstallRecorFragment_ViewBinding implements Unbinder {
  private InstallRecorFragment target;

  @UiThread
  public InstallRecorFragment_ViewBinding(InstallRecorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name appears in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallRecorFragment target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.srl = null;
    target.lv = null;
  }
}
