/*
 * Finds each view of the boiler fragment's layout under the source view and stores it in the
 * matching fragment field, then gives clickable views debounced listeners that forward taps to the
 * fragment's handler methods. The constructor runs on the UI thread against an inflated layout,
 * and a missing id or a view of the wrong type makes the ButterKnife Utils lookup throw. The
 * target field and the nine view fields are the state shared with unbind. unbind clears the
 * fragment's fields, detaches every listener, and throws if called a second time.
 */
package com.galtador.mjk.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtador.mjk.R;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.TemperatureViewHor;
import com.galtador.mjk.widgt.TemperatureViewSimple;
import com.makeramen.roundedimageview.RoundedImageView;

public class WallMounterGasBoilerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set by the constructor, and unbind resets it to
   * null, which lets unbind detect a repeated call.
   */
  private WallMounterGasBoilerFragment target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can remove its listener. The
   * ll_xuanze entry is the only one whose view has a listener but no matching fragment field.
   */
  private View view7f080144;

  private View view7f08014a;

  private View view7f080147;

  private View view7f080140;

  private View view7f080148;

  private View view7f0801a7;

  private View view7f0801b7;

  private View view7f0801a1;

  private View view7f0801b8;

  @UiThread
  public WallMounterGasBoilerFragment_ViewBinding(final WallMounterGasBoilerFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into the fragment field, kept in a
    // view field, and then given a listener.
    View view;
    // Views without handlers are fetched and type-checked in one call. The quoted text names the
    // field in the exception message if the id is absent or holds another type.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.iv_weiyu_bottom = Utils.findRequiredViewAsType(source, R.id.iv_weiyu_bottom, "field 'iv_weiyu_bottom'", ImageView.class);
    target.iv_cainuan_bottom = Utils.findRequiredViewAsType(source, R.id.iv_cainuan_bottom, "field 'iv_cainuan_bottom'", ImageView.class);
    target.iv_beijing = Utils.findRequiredViewAsType(source, R.id.iv_beijing, "field 'iv_beijing'", ImageView.class);
    // The description names both the field and the handler, so a failed lookup reports every
    // binding that needed this id.
    view = Utils.findRequiredView(source, R.id.img_power_onoff, "field 'img_power_onoff' and method 'onClickPowerSwitch'");
    target.img_power_onoff = Utils.castView(view, R.id.img_power_onoff, "field 'img_power_onoff'", ImageView.class);
    view7f080144 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current click, so a fast double tap calls onClickPowerSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPowerSwitch();
      }
    });
    // The same find, cast, store and listen sequence, with taps forwarded to onClickWinMode.
    view = Utils.findRequiredView(source, R.id.img_win, "field 'img_win' and method 'onClickWinMode'");
    target.img_win = Utils.castView(view, R.id.img_win, "field 'img_win'", ImageView.class);
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWinMode();
      }
    });
    // The same sequence again, with taps forwarded to onClickSumMode.
    view = Utils.findRequiredView(source, R.id.img_sum, "field 'img_sum' and method 'onClickSumMode'");
    target.img_sum = Utils.castView(view, R.id.img_sum, "field 'img_sum'", ImageView.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSumMode();
      }
    });
    // These three image views are bound with no click handler, so the fragment only changes their
    // images or visibility.
    target.img_weiyu = Utils.findRequiredViewAsType(source, R.id.img_weiyu, "field 'img_weiyu'", ImageView.class);
    target.img_cainuan = Utils.findRequiredViewAsType(source, R.id.img_cainuan, "field 'img_cainuan'", ImageView.class);
    target.img_fangdong = Utils.findRequiredViewAsType(source, R.id.img_fangdong, "field 'img_fangdong'", ImageView.class);
    // The error icon is both a field and a click target, and its taps call imgErrorOnClick.
    view = Utils.findRequiredView(source, R.id.img_error, "field 'img_error' and method 'imgErrorOnClick'");
    target.img_error = Utils.castView(view, R.id.img_error, "field 'img_error'", ImageView.class);
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgErrorOnClick();
      }
    });
    // The timer icon follows the same pattern, and its taps call imgTimerOnClick.
    view = Utils.findRequiredView(source, R.id.img_timer, "field 'img_timer' and method 'imgTimerOnClick'");
    target.img_timer = Utils.castView(view, R.id.img_timer, "field 'img_timer'", ImageView.class);
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgTimerOnClick();
      }
    });
    // From here to riv_cn_fire the views are bound without listeners, in two parallel groups: the
    // weiyu views and the cainuan views.
    target.iv_xuanze = Utils.findRequiredViewAsType(source, R.id.iv_xuanze, "field 'iv_xuanze'", ImageView.class);
    target.img_xunhuan = Utils.findRequiredViewAsType(source, R.id.img_xunhuan, "field 'img_xunhuan'", ImageView.class);
    target.ll_weiyu = Utils.findRequiredViewAsType(source, R.id.ll_weiyu, "field 'll_weiyu'", LinearLayout.class);
    target.tv_weiyu_fire = Utils.findRequiredViewAsType(source, R.id.tv_weiyu_fire, "field 'tv_weiyu_fire'", TextView.class);
    target.tv_weiyu_water_flow = Utils.findRequiredViewAsType(source, R.id.tv_weiyu_water_flow, "field 'tv_weiyu_water_flow'", TextView.class);
    target.tv_weiyu_current_water_temp = Utils.findRequiredViewAsType(source, R.id.tv_weiyu_current_water_temp, "field 'tv_weiyu_current_water_temp'", TextView.class);
    // TemperatureViewHor is a project widget, and the type check throws if the layout puts another
    // class at this id.
    target.temp_view_weiyu = Utils.findRequiredViewAsType(source, R.id.temp_view_weiyu, "field 'temp_view_weiyu'", TemperatureViewHor.class);
    target.riv_wy_fire = Utils.findRequiredViewAsType(source, R.id.riv_wy_fire, "field 'riv_wy_fire'", RoundedImageView.class);
    target.ll_cainuan = Utils.findRequiredViewAsType(source, R.id.ll_cainuan, "field 'll_cainuan'", LinearLayout.class);
    target.tv_cainuan_fire = Utils.findRequiredViewAsType(source, R.id.tv_cainuan_fire, "field 'tv_cainuan_fire'", TextView.class);
    target.tv_cainuan_outside_temp = Utils.findRequiredViewAsType(source, R.id.tv_cainuan_outside_temp, "field 'tv_cainuan_outside_temp'", TextView.class);
    target.tv_cainuan_current_water_temp = Utils.findRequiredViewAsType(source, R.id.tv_cainuan_current_water_temp, "field 'tv_cainuan_current_water_temp'", TextView.class);
    target.temp_view_cainuan = Utils.findRequiredViewAsType(source, R.id.temp_view_cainuan, "field 'temp_view_cainuan'", TemperatureViewHor.class);
    target.riv_cn_fire = Utils.findRequiredViewAsType(source, R.id.riv_cn_fire, "field 'riv_cn_fire'", RoundedImageView.class);
    target.tv_eco = Utils.findRequiredViewAsType(source, R.id.tv_eco, "field 'tv_eco'", TextView.class);
    // The listener sits on the container ll_eco rather than on tv_eco, so taps anywhere on the
    // LinearLayout reach onClickEco.
    view = Utils.findRequiredView(source, R.id.ll_eco, "field 'll_eco' and method 'onClickEco'");
    target.ll_eco = Utils.castView(view, R.id.ll_eco, "field 'll_eco'", LinearLayout.class);
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEco();
      }
    });
    // The field name and the id differ here: mTvWeiyu is bound to tv_weiyu. Renaming either one
    // needs the matching change in this line and in unbind.
    target.mTvWeiyu = Utils.findRequiredViewAsType(source, R.id.tv_weiyu, "field 'mTvWeiyu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weiyu_bottom, "field 'mLlWeiyuBottom' and method 'onClickWeiyuBottom'");
    target.mLlWeiyuBottom = Utils.castView(view, R.id.ll_weiyu_bottom, "field 'mLlWeiyuBottom'", LinearLayout.class);
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeiyuBottom();
      }
    });
    target.mTvCainuan = Utils.findRequiredViewAsType(source, R.id.tv_cainuan, "field 'mTvCainuan'", TextView.class);
    // The handler name must match the fragment's method exactly as spelled, since the call below
    // is a direct method call.
    view = Utils.findRequiredView(source, R.id.ll_cainuan_bottom, "field 'mLlCainuanBottom' and method 'onClickCainuamBottom'");
    target.mLlCainuanBottom = Utils.castView(view, R.id.ll_cainuan_bottom, "field 'mLlCainuanBottom'", LinearLayout.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCainuamBottom();
      }
    });
    target.mTempViewSimpleWeiyu = Utils.findRequiredViewAsType(source, R.id.temp_view_simple_weiyu, "field 'mTempViewSimpleWeiyu'", TemperatureViewSimple.class);
    target.mTempViewSimpleCainuan = Utils.findRequiredViewAsType(source, R.id.temp_view_simple_cainuan, "field 'mTempViewSimpleCainuan'", TemperatureViewSimple.class);
    // ll_xuanze is looked up only to take clicks. It is kept in view7f0801b8 for unbind but never
    // cast into a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_xuanze, "method 'xuanzeOnClick'");
    view7f0801b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanzeOnClick();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before anything else, so a second call hits the
   * null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WallMounterGasBoilerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy. After this, any
    // use of these fields from the fragment gives a NullPointerException.
    target.ll_root = null;
    target.header = null;
    target.scroll_view = null;
    target.iv_weiyu_bottom = null;
    target.iv_cainuan_bottom = null;
    target.iv_beijing = null;
    target.img_power_onoff = null;
    target.img_win = null;
    target.img_sum = null;
    target.img_weiyu = null;
    target.img_cainuan = null;
    target.img_fangdong = null;
    target.img_error = null;
    target.img_timer = null;
    target.iv_xuanze = null;
    target.img_xunhuan = null;
    target.ll_weiyu = null;
    target.tv_weiyu_fire = null;
    target.tv_weiyu_water_flow = null;
    target.tv_weiyu_current_water_temp = null;
    target.temp_view_weiyu = null;
    target.riv_wy_fire = null;
    target.ll_cainuan = null;
    target.tv_cainuan_fire = null;
    target.tv_cainuan_outside_temp = null;
    target.tv_cainuan_current_water_temp = null;
    target.temp_view_cainuan = null;
    target.riv_cn_fire = null;
    target.tv_eco = null;
    target.ll_eco = null;
    target.mTvWeiyu = null;
    target.mLlWeiyuBottom = null;
    target.mTvCainuan = null;
    target.mLlCainuanBottom = null;
    target.mTempViewSimpleWeiyu = null;
    target.mTempViewSimpleCainuan = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture the final target parameter, so a view that outlives the binding would otherwise keep
    // the fragment reachable.
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
  }
}
