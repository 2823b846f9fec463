/*
 * Collects a repair request and sends it through the presenter. The region comes from a
 * province-city-district wheel; its last choice is kept in s_province, s_city and s_town and used
 * to reopen the wheel there. The photo comes from ImagePicker's grid and is held in pic.
 * commitOnClick checks the fields in order and shows only the first problem; on success the
 * presenter gets the region text joined to the address, plus the photo path, and backToRecord pops
 * the form.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.RepairAddContract;
import com.galtador.mjk.presenter.RepairAddPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.ui.adapters.ImageLoaderImpl;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.RegexUtils;
import com.galtador.mjk.widgt.HeaderView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * Repair request form: name, phone, region, address, problem description and one photo, checked
 * as in MaintenanceAddFragment. The header's right button opens the repair records.
 */
public class RepairAddFragment extends BaseFragment<RepairAddPresenter> implements RepairAddContract.View {
    /**
     * The request code that onActivityResult matches to recognise the photo picker's reply.
     */
    private static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    /**
     * init(mContext) runs in initEventAndData before any tap can show the wheel.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * The last chosen province, city and district; they start with default values and are passed
     * to the wheel so it opens on the previous choice.
     */
    private String s_province, s_city, s_town;
    /**
     * The selected photo; it is null until the picker returns one, and commit refuses to send
     * without it.
     */
    private ImageItem pic;

    public static RepairAddFragment newInstance() {
        return new RepairAddFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_add;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initStatusBar();
        header.setLeftListener(v -> pop());
        header.setRightListener(v -> {
            // Guards against stacking a second records page on repeated taps.
            if (findFragment(RepairRecorFragment.class) == null) {
                start(RepairRecorFragment.newInstance());
            }
        });
        // Single selection with no crop and a camera tile shown; onActivityResult therefore uses
        // only the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImageLoaderImpl());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
        s_province = "广东省";
        s_city = "佛山市";
        s_town = "顺德区";
        mPicker.init(mContext);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    @OnClick(R.id.tv_province)
    public void citySelectOnClick() {
        // The keyboard is hidden first so it does not cover the wheel.
        hideKeyboard();
        // The config is rebuilt on every tap so that the wheel starts at the current s_province,
        // s_city and s_town.
        CityConfig cityConfig = new CityConfig.Builder().title("    ").titleBackgroundColor("#E9E9E9")
                .confirTextColor("#008FFF").confirmText("完成").confirmTextSize(16).cancelTextColor("#008FFF").cancelText("取消").cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS).showBackground(true).visibleItemsCount(6)
                .province(s_province).city(s_city).district(s_town).provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                .setCustomItemLayout(R.layout.item_province).setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true).setLineColor("#c8c7cc").setLineHeigh(1).setShowGAT(false).build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Builds the shown text from the non-null parts, each in its bean's string form;
                // for example A, B and C give "A B C" with no trailing space.
                String text = "";
                if (province != null) {
                    s_province = "" + province;
                    text += province + " ";
                }
                if (city != null) {
                    s_city = "" + city;
                    text += city + " ";
                }
                if (district != null) {
                    s_town = "" + district;
                    text += district;
                }
                tv_province.setText(text);
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    @OnClick(R.id.iv_photo)
    public void photoOnClick() {
        startActivityForResult(new Intent(mActivity, ImageGridActivity.class), REQUEST_CODE_SELECT);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and empty data, so a cancelled pick keeps the
        // earlier photo.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty() && images.get(0) != null) {
                pic = images.get(0);
                // A new pick replaces both pic and the preview.
                Glide.with(this).load(pic.path).into(iv_photo);
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void commitOnClick() {
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String region = tv_province.getText().toString();
        String address = et_address.getText().toString();
        String desc = et_desc.getText().toString();
        // Emptiness is checked on the trimmed text but the length limits on the raw text, so a
        // 9-letter name with a space on each side passes the first test yet fails the limit at 11
        // characters.
        if (name.trim().length() == 0) {
            DialogUtil.show("姓名不能为空");
        } else if (name.length() > 10) {
            DialogUtil.show("姓名长度不能大于10位");
        } else if (!RegexUtils.checkMobile(phone)) {
            DialogUtil.show("手机格式错误");
        } else if (region.equals("省市区：")) {
            DialogUtil.show("省市区不能为空");
        } else if (address.trim().length() == 0) {
            DialogUtil.show("地址不能为空");
        } else if (address.length() > 25) {
            DialogUtil.show("地址长度不能大于25位");
        } else if (desc.trim().length() == 0) {
            DialogUtil.show("问题描述不能为空");
        } else if (desc.length() > 300) {
            DialogUtil.show("问题描述长度不能大于300位");
        } else if (pic == null) {
            DialogUtil.show("图片不能为空");
        } else {
            hideKeyboard();
            // Region and address are joined with no separator, so "A B C" and "No. 5" become "A B
            // CNo. 5".
            mPresenter.commitRepair(name, phone, region + address, desc, pic.path);
        }
    }

    @Override
    public void backToRecord() {
        pop();
    }

    private void initStatusBar() {
        // Applies only on API 23 and above; it needs a MainActivity host and a LinearLayout parent
        // for header.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);
        }
    }
}
