/*
 * Collects an installation request: a name, a phone number, a province/city/district chosen in a
 * wheel picker, a street address and a date from a date picker. The region and date choices are
 * stored in fields and shown in text views. On commit, the inputs are checked in a fixed order and
 * only then passed to the presenter. The header's left button pops this screen, and its right
 * button opens the record list. backToRecord() is the view callback that pops this screen.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import me.yokeyword.fragmentation.SupportFragment;

public class InstallAddFragment extends BaseFragment<InstallAddPresenter> implements InstallAddContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.header)
    HeaderView header;

    /**
     * Start as a default region, are overwritten by each picker selection, and are passed back as
     * the wheel's starting position the next time it opens.
     */
    private String s_province;
    private String s_city;
    private String s_town;
    /**
     * Created with the fragment, but it must be init'ed with a context in initEventAndData()
     * before showCityPicker() is called.
     */
    CityPickerView mPicker=new CityPickerView();
    private CityConfig cityConfig;
    /**
     * Null until the user confirms a date, and commit is refused while it is null.
     */
    private Date selectedDate;
    private TimePickerView pvDate;

    public static InstallAddFragment newInstance() {
        return new InstallAddFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header.setLeftListener(view1 -> pop());
        header.setRightListener(new HeaderView.onClickRightListener() {
            @Override
            public void onRightClick(View v) {
                // The record screen is started only if no instance is already on the fragment
                // stack, which prevents duplicates from repeated taps.
                SupportFragment recordFragment = findFragment(InstallRecorFragment.class);
                if (recordFragment == null) {
                    InstallRecorFragment fragment = InstallRecorFragment.newInstance();
                    start(fragment);
                }
            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // These defaults decide where the region wheel starts on the first tap.
        s_province = "广东省";
        s_city = "佛山市";
        s_town = "顺德区";
        mPicker.init(mContext);
        initStatusBar();
    }

    private void initStatusBar() {
        //按状态栏高度设置头部的上边距
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            // The cast assumes the header sits inside a LinearLayout, and the next line assumes
            // the host activity is MainActivity; any other parent or host throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            layoutParams.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(layoutParams);
        }
    }

    private void initCityPicker(String p, String c, String d) {
        // The config is rebuilt on every tap so the wheel opens at the most recent selection held
        // in the s_ fields.
        cityConfig = new CityConfig.Builder().title("    ")
                .titleBackgroundColor("#E9E9E9")  //标题背景色
                .confirTextColor("#008FFF") //确定按钮文字颜色
                .confirmText("完成")  //确认按钮文字
                .confirmTextSize(16)  //确认按钮字体大小
                .cancelTextColor("#008FFF") //取消按钮文字颜色
                .cancelText("取消")   //取消按钮文字
                .cancelTextSize(16)   //取消按钮字体大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)   //显示类型
                .showBackground(true)  //是否显示半透明背景
                .visibleItemsCount(6)   //显示item的数量
                .province(p)   //默认显示的省份
                .city(c)      //默认显示省份下面的城市
                .district(d)      //默认显示省市下面的区县数据
                .provinceCyclic(false)   //省份滚轮是否可以循环滚动
                .cityCyclic(false)     //城市滚轮是否可以循环滚动
                .districtCyclic(false)    //区县滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_province)  //自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv) //自定义item布局用于显示数据的TextView的ID
                .drawShadows(true)//滚轮显示阴影效果
                .setLineColor("#c8c7cc")  //中间线的颜色
                .setLineHeigh(1) //中间线的高度
                .setShowGAT(false)  // 不显示港澳台数据
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Each level that is not null adds its string form, with a space after the
                // province and the city, giving "province city district". A level that is null is
                // left out of the label and keeps its earlier s_ value.
                String cityStr = "";
                String ss;
                if (province!=null){
                    s_province = province+"";
                    String s = province+" ";
                    cityStr += s;
                }
                if (city!=null){
                    s_city = city+"";
                    ss = city+" ";
                    cityStr += ss;
                }
                if (district!=null){
                    s_town = district+"";
                    String s = district+"";
                    cityStr  += s;
                }
                tv_province.setText(cityStr);
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    @OnClick(R.id.tv_province)
    public void citySelectOnClick() {
        // The soft keyboard is closed first so it does not stay over the picker.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        //初始化
        initCityPicker(s_province, s_city, s_town);
    }

    @OnClick(R.id.tv_date)
    public void dateOnClick() {
        // A new picker is built on each tap. The chosen Date is kept as is for submission and
        // shown as year-month-day, with the month and day padded to two digits.
        pvDate = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = date;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tv_date.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setCancelText("取消") // 取消按钮文字
                .setSubmitText("完成") // 确认按钮文字
                .setTitleText("") // 标题文字
                .setContentTextSize(16) // 滚轮文字大小
                .setSubCalSize(16) //确认和取消文字大小
                .setTextColorCenter(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.pick_center)) // 设置选中项的颜色
                .setTextColorOut(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.pick_out)) // 设置没有被选中项的颜色
                .setOutSideCancelable(true) // 点击外部dismiss
                .isCyclic(false) // 是否循环
                .setSubmitColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.default_color)) //确定按钮文字颜色
                .setTitleColor(Color.BLACK)
                .setCancelColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.default_color)) //取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false) // 是否显示为对话框样式
                .build();

        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        pvDate.show();
    }

    @OnClick(R.id.btn_commit)
    public void commitOnClick() {
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String addressDetail = et_address.getText().toString();
        String province = tv_province.getText().toString();
        // Checks run in this order, and the first failure shows its message and stops, so the user
        // sees one error at a time.
        if(name==null||name.trim().length()==0){
            DialogUtil.show("姓名不能为空");
            return;
        }else if(name.length()>10){
            DialogUtil.show("姓名长度不能大于10位");
            return;
        }else if(!RegexUtils.checkMobile(phone)){
            DialogUtil.show("手机格式错误");
            return;
        }else if(province.equals("省市区：")){
            DialogUtil.show("省市区不能为空");
            return;
        }else if(addressDetail==null||addressDetail.trim().length()==0){
            DialogUtil.show("地址不能为空");
            return;
        }else if(addressDetail.length()>25){
            DialogUtil.show("地址长度不能大于25位");
            return;
        }else if(selectedDate==null){
            DialogUtil.show("日期不能为空");
            return;
        }
        // The region label and the street address are joined with no separator, and the date is
        // sent as epoch milliseconds in decimal text.
        mPresenter.commitInstall(province+addressDetail,name,phone, String.valueOf(selectedDate.getTime()));
    }

    @Override
    public void backToRecord() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_install_add;
    }

}
