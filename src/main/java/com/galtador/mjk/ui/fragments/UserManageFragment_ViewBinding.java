/*
 * Fills the four view fields of the user list page in the constructor and nulls them in unbind.
 * The fragment attaches the refresh and list listeners itself, so nothing is detached here.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.SwipeRefreshView;

/**
 * Binds UserManageFragment's header, refresh layout, list and empty text.
 */
public class UserManageFragment_ViewBinding implements Unbinder {
  private UserManageFragment target;

  @UiThread
  public UserManageFragment_ViewBinding(UserManageFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // Resolved by id and cast to SwipeRefreshView. If srl in the layout is another view type,
    // binding fails here with IllegalStateException.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields marks the binding as used, so a second unbind throws
    // IllegalStateException.
    UserManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.srl = null;
    target.lv = null;
    target.tv_empty = null;
  }
}
