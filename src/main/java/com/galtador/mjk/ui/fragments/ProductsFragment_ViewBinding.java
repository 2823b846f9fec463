/*
 * Binds ProductsFragment's header and list from its layout, throwing if either is absent, and
 * nulls both on unbind.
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

/**
 * Binds ProductsFragment's header and product list.
 */
public class ProductsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a second call throws.
   */
  private ProductsFragment target;

  @UiThread
  public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
    this.target = target;

    // These lookups run on the UI thread after the layout has been inflated.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.lv_products = Utils.findRequiredViewAsType(source, R.id.lv_products, "field 'lv_products'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.lv_products = null;
  }
}
