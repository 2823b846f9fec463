/*
 * Binds TemperatureViewSimple's five view fields from a source view and routes clicks on the four
 * minus/plus controls to its onViewClicked. The constructor looks up each id under the source and
 * casts it to the field's type. It keeps the clickable views so unbind can later detach their
 * listeners and clear every field. ButterKnife.bind in the view's initView creates this binding
 * with the view itself as the source.
 */
package com.galtador.mjk.widgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;

public class TemperatureViewSimple_ViewBinding implements Unbinder {
  private TemperatureViewSimple target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvTemperatureReduceView;
  private View tvTemperatureAddView;
  private View ivTemperatureReduceView;
  private View ivTemperatureAddView;

  @UiThread
  public TemperatureViewSimple_ViewBinding(TemperatureViewSimple target) {
    // The target doubles as the view that is searched for ids.
    this(target, target);
  }

  @UiThread
  public TemperatureViewSimple_ViewBinding(final TemperatureViewSimple target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the description text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_temperature_reduce, "field 'mTvTemperatureReduce' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.mTvTemperatureReduce = Utils.castView(view, R.id.tv_temperature_reduce, "field 'mTvTemperatureReduce'", TextView.class);
    tvTemperatureReduceView = view;
    // The debouncing listener drops further clicks until the main thread has processed the
    // previous one; all four controls share onViewClicked, which branches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The number view only needs a field; it gets no click listener.
    target.mTvTemperatureNum = Utils.findRequiredViewAsType(source, R.id.tv_temperature_num, "field 'mTvTemperatureNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_temperature_add, "field 'mTvTemperatureAdd' and method 'onViewClicked'");
    target.mTvTemperatureAdd = Utils.castView(view, R.id.tv_temperature_add, "field 'mTvTemperatureAdd'", TextView.class);
    tvTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temperature_reduce, "field 'mIvTemperatureReduce' and method 'onViewClicked'");
    target.mIvTemperatureReduce = Utils.castView(view, R.id.iv_temperature_reduce, "field 'mIvTemperatureReduce'", ImageView.class);
    ivTemperatureReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temperature_add, "field 'mIvTemperatureAdd' and method 'onViewClicked'");
    target.mIvTemperatureAdd = Utils.castView(view, R.id.iv_temperature_add, "field 'mIvTemperatureAdd'", ImageView.class);
    ivTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TemperatureViewSimple target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the view.
    this.target = null;

    target.mTvTemperatureReduce = null;
    target.mTvTemperatureNum = null;
    target.mTvTemperatureAdd = null;
    target.mIvTemperatureReduce = null;
    target.mIvTemperatureAdd = null;

    // Listeners are removed before the references are dropped; the view's fields were already
    // nulled above.
    tvTemperatureReduceView.setOnClickListener(null);
    tvTemperatureReduceView = null;
    tvTemperatureAddView.setOnClickListener(null);
    tvTemperatureAddView = null;
    ivTemperatureReduceView.setOnClickListener(null);
    ivTemperatureReduceView = null;
    ivTemperatureAddView.setOnClickListener(null);
    ivTemperatureAddView = null;
  }
}
