/*
 * Binds TimerSettingDialogFragment's seven day buttons and its enable checkbox to the layout and
 * wires nine click targets. Each day button calls its matching dbvNOnClick, and the cancel and
 * confirm areas call ll_cancelOnClick and ll_confireOnClick. unbind reverses this by clearing the
 * fields and removing every listener set here.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.DateBtnView;

public class TimerSettingDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a non-null value means the bindings are still live.
   */
  private TimerSettingDialogFragment target;

  /**
   * Each of these nine fields keeps one clicked view so that unbind can remove its listener. The
   * first seven hold the day buttons in order, and the last two hold the cancel and confirm areas.
   */
  private View view2131230943;

  private View view2131230944;

  private View view2131230945;

  private View view2131230946;

  private View view2131230947;

  private View view2131230948;

  private View view2131230949;

  private View view2131231138;

  private View view2131231140;

  @UiThread
  public TimerSettingDialogFragment_ViewBinding(final TimerSettingDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each lookup; its value is copied into the matching field before the next lookup
    // replaces it.
    View view;
    // A view that is both a field and a click target is found once, cast to DateBtnView and then
    // given a listener; castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.dbv1, "field 'dbv1' and method 'dbv1OnClick'");
    target.dbv1 = Utils.castView(view, R.id.dbv1, "field 'dbv1'", DateBtnView.class);
    view2131230943 = view;
    // The debouncing listener ignores further clicks until the main thread enables them again, so
    // quick repeated taps on a day button do not run the save-and-load step twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbv1OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbv2, "field 'dbv2' and method 'dbv2OnClick'");
    target.dbv2 = Utils.castView(view, R.id.dbv2, "field 'dbv2'", DateBtnView.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbv2OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbv3, "field 'dbv3' and method 'dbv3OnClick'");
    target.dbv3 = Utils.castView(view, R.id.dbv3, "field 'dbv3'", DateBtnView.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbv3OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbv4, "field 'dbv4' and method 'dbv4OnClick'");
    target.dbv4 = Utils.castView(view, R.id.dbv4, "field 'dbv4'", DateBtnView.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbv4OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbv5, "field 'dbv5' and method 'dbv5OnClick'");
    target.dbv5 = Utils.castView(view, R.id.dbv5, "field 'dbv5'", DateBtnView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbv5OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbv6, "field 'dbv6' and method 'dbv6OnClick'");
    target.dbv6 = Utils.castView(view, R.id.dbv6, "field 'dbv6'", DateBtnView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbv6OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbv7, "field 'dbv7' and method 'dbv7OnClick'");
    target.dbv7 = Utils.castView(view, R.id.dbv7, "field 'dbv7'", DateBtnView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dbv7OnClick();
      }
    });
    // The checkbox has no click method; the fragment reads its state when the day changes or
    // confirm is pressed.
    target.cb_is_use = Utils.findRequiredViewAsType(source, R.id.cb_is_use, "field 'cb_is_use'", CheckBox.class);
    // The cancel and confirm areas are click targets only, so no field is set and any view type is
    // accepted.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'll_cancelOnClick'");
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_cancelOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confire, "method 'll_confireOnClick'");
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_confireOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerSettingDialogFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first so the fragment lets go of its views; the stored views are then
    // detached from their listeners, which capture target.
    target.dbv1 = null;
    target.dbv2 = null;
    target.dbv3 = null;
    target.dbv4 = null;
    target.dbv5 = null;
    target.dbv6 = null;
    target.dbv7 = null;
    target.cb_is_use = null;

    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
  }
}
