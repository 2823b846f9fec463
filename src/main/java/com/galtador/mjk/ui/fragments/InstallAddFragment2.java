/*
 * Collects an installation request: a name, phone number, street address, a province/city/district
 * chosen on a wheel picker and a date chosen on a date picker. The fields are checked in a fixed
 * order and, if all pass, sent to the presenter's commitInstall. The region names are kept in
 * s_province, s_city and s_town, which initEventAndData seeds and the picker's listener
 * overwrites. Each opening of the picker therefore starts on the last choice. selectedDate is set
 * only by the date picker and is sent as epoch milliseconds. The header's left button pops this
 * screen, and its right button opens the install record list.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.InstallAddContract;
import com.galtador.mjk.presenter.InstallAddPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RegexUtils;
import com.galtador.mjk.widgt.HeaderView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InstallAddFragment2 extends BaseFragment<InstallAddPresenter> implements InstallAddContract.View {

    /**
     * One picker instance is reused for the fragment's life; initEventAndData must call
     * init(mContext) before the first showCityPicker, and each opening replaces its config.
     */
    CityPickerView mPicker = new CityPickerView();
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    private CityConfig cityConfig;
    private TimePickerView pvDate;
    /**
     * Last chosen region names, passed back into initCityPicker so the wheels open on the previous
     * selection rather than the first entry.
     */
    private String s_province, s_city, s_town;
    /**
     * Stays null until the date picker's confirm callback runs; commitOnClick refuses to submit
     * while it is null.
     */
    private Date selectedDate;


    public static InstallAddFragment2 newInstance() {
        return new InstallAddFragment2();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_install2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        header.setLeftListener(view -> {
            pop();
        });
        header.setRightListener(view -> {
            // The check keeps a second record list from being pushed when one is already on the
            // fragment stack.
            if (findFragment(InstallRecorFragment.class) == null) {
                start(InstallRecorFragment.newInstance());
            }
        });
        // Initial wheel positions used the first time the region picker opens, before any
        // selection.
        s_province = "广东省";
        s_city = "佛山市";
        s_town = "顺德区";
        mPicker.init(mContext);
        initStatusBar();
    }


    private void initStatusBar() {
        // Only on API 23 and above is the header pushed down by the status bar height from the
        // host; the casts require a MainActivity host and a LinearLayout parent, or they throw
        // ClassCastException.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
            params.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(params);
        }
    }

    private void initCityPicker(String province, String city, String district) {
        // A fresh config is built on every opening: three non-cyclic wheels (province, city,
        // district), six visible rows, preselecting the names passed in.
        cityConfig = new CityConfig.Builder().title("    ").titleBackgroundColor("#E9E9E9")
                .confirTextColor("#fa8100").confirmText("完成").confirmTextSize(16).cancelTextColor("#fa8100").cancelText("取消").cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS).showBackground(true).visibleItemsCount(6).province(province).city(city)
                .district(district).provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                .setCustomItemLayout(R.layout.item_province).setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setLineColor("#c8c7cc").setLineHeigh(1).setShowGAT(false).build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // tip joins the non-null levels with spaces, e.g. province P, city C, district D
                // gives "P C D", while a null district gives "P C " with a trailing space; the
                // label is replaced with it, and commitOnClick later reads it.
                String tip = "";
                if (province != null) {
                    s_province = province + "";
                    tip = province + " ";
                }
                if (city != null) {
                    s_city = city + "";
                    tip = tip + city + " ";
                }
                if (district != null) {
                    s_town = district + "";
                    tip = tip + district;
                }
                tv_province.setText(tip);
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Hides the soft keyboard first so the wheel picker is not covered by it, then opens the
     * picker at the stored names.
     */
    @OnClick(R.id.rl_select)
    public void citySelectOnClick() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mView.getWindowToken(), 0);
        initCityPicker(s_province, s_city, s_town);
    }

    @OnClick(R.id.rl_date)
    public void dateOnClick() {
        // A new date picker is built on each click; the setType array enables only year, month and
        // day, leaving hours, minutes and seconds off.
        pvDate = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectedDate = date;
                String time = "";
                // The yyyy-MM-dd text is for display only; the value submitted comes from
                // selectedDate.getTime().
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                time = formatter.format(date);
                tv_date.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("完成").setTitleText("").setContentTextSize(16).setSubCalSize(16).setTextColorCenter(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pick_center)).setTextColorOut(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pick_out))
                .setOutSideCancelable(true).isCyclic(false).setSubmitColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.default_color)).setTitleColor(Color.BLACK).setCancelColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.default_color)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setLabel("", "", "", "", "", "").isCenterLabel(false).isDialog(false).build();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mView.getWindowToken(), 0);
        pvDate.show();
    }

    @OnClick(R.id.btn_submit)
    public void commitOnClick() {
        String consignee_name = et_name.getText().toString();
        String consignee_tel = et_phone.getText().toString();
        String address_user = et_address.getText().toString();
        String consignee_address = tv_province.getText().toString();
        // Checks run in order and the first failure shows its message and stops. The name must be
        // non-blank after trimming, but the limit of 10 counts untrimmed characters, so " Ann "
        // counts as 5.
        if (consignee_name == null || consignee_name.trim().length() == 0) {
            DialogUtil.show("姓名不能为空");
        } else if (consignee_name.length() > 10) {
            DialogUtil.show("姓名长度不能大于10位");
        } else if (!RegexUtils.checkMobile(consignee_tel)) {
            DialogUtil.show("手机格式错误");
        } else if (consignee_address.equals("省市区：")) {
            DialogUtil.show("省市区不能为空");
        } else if (address_user == null || address_user.trim().length() == 0) {
            DialogUtil.show("地址不能为空");
        } else if (address_user.length() > 25) {
            DialogUtil.show("地址长度不能大于25位");
        } else if (selectedDate == null) {
            DialogUtil.show("日期不能为空");
        } else {
            // The region label is prefixed directly with no separator, so "P C D" and "Road 1"
            // become "P C DRoad 1".
            consignee_address += address_user;
            // The date goes as a millisecond epoch string, the result of Date.getTime() formatted
            // by String.valueOf.
            mPresenter.commitInstall(consignee_address, consignee_name, consignee_tel, String.valueOf(selectedDate.getTime()));
        }
    }

    /**
     * Called through the contract by the presenter; pops this form off the stack.
     */
    @Override
    public void backToRecord() {
        pop();
    }
}
