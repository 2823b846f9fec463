/*
 * Repair request form. It collects a name, phone, a province/city/district chosen in a wheel
 * picker, a street address, a problem description and one photo. commitOnClick checks the fields
 * in a fixed order and, only when all pass, hands them to the injected presenter. The photo comes
 * from ImageGridActivity, configured for a single cropped image, and arrives in onActivityResult
 * as pic. The picker's selection is kept in s_province, s_city and s_town so it reopens on the
 * last choice. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.MaintenanceAddContract;
import com.galtador.mjk.presenter.MaintenanceAddPresenter;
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
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class MaintenanceAddFragment extends BaseFragment<MaintenanceAddPresenter> implements MaintenanceAddContract.View {

    /**
     * Request codes matched in onActivityResult. The image grid is launched with
     * REQUEST_CODE_SELECT.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.iv_shangchuan)
    ImageView mIvShangchuan;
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
    @BindView(R.id.header)
    HeaderView header;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;


    private ImagePicker imagePicker;
    /**
     * Null until an image is chosen. commitOnClick refuses to submit while it is null.
     */
    private ImageItem pic;
    private CityConfig cityConfig;

    /**
     * mPicker is created with the fragment but needs init(context) before showCityPicker is
     * called.
     */
    CityPickerView mPicker = new CityPickerView();
    private boolean isOpen = false;

    public static MaintenanceAddFragment newInstance() {
        return new MaintenanceAddFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header's left button pops this fragment; the right one opens the repair records.
        header.setLeftListener(v -> pop());
        header.setRightListener(v -> start(RepairRecorFragment.newInstance()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintenance_add;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // Configures single selection with the camera shown and rectangular cropping. The crop box
        // is 800x800 px and the saved file is 500x500 px.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImageLoaderImpl());
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setCrop(true);                              //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                     //是否按矩形区域保存
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);             //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(500);                            //保存文件的宽度。单位像素
        imagePicker.setOutPutY(500);                            //保存文件的高度。单位像素

        // Default region that seeds the picker's first selection. onSelected overwrites these
        // fields after each choice.
        s_province = "广东省";
        s_city = "佛山市";
        s_town = "顺德区";
        mPicker.init(getContext());

        initStatusBar();

    }

    private String s_province, s_city, s_town;

    @OnClick(R.id.tv_commit)
    public void commitOnClick() { //有图片，地址下拉，手机号，跟下面的描述
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String addresss = et_address.getText().toString();
        String info = et_desc.getText().toString();
        String city = tv_province.getText().toString();

        // 姓名不超过10个字
        if (name == null || name.trim().length() == 0) {
            DialogUtil.show("姓名不能为空");
            return;
        }

        if (name.length() > 10) {
            DialogUtil.show("姓名长度不能大于10位");
            return;
        }

        // 手机号正则判断
        if (!RegexUtils.checkMobile(phone)) {
            DialogUtil.show("手机格式错误");
            return;
        }

        // While the label still shows its placeholder text, no region has been picked. This
        // comparison must match the layout's text exactly.
        if(city.equals("省市区：")){
            DialogUtil.show("省市区不能为空");
            return;
        }

        // 地址不超过25个字
        if (addresss == null || addresss.trim().length() == 0) {
            DialogUtil.show("地址不能为空");
            return;
        }

        if (addresss.length() > 25) {
            DialogUtil.show("地址长度不能大于25位");
            return;
        }
        // 问题描述是必须有且不超过300个字
        if (info == null || info.trim().length() == 0) {
            DialogUtil.show("问题描述不能为空");
            return;
        }

        if (info.length() > 300) {
            DialogUtil.show("问题描述长度不能大于300位");
            return;
        }
        // 问题图片默认是必须有
        if(pic == null){
            DialogUtil.show("图片不能为空");
            return;
        }


        // The region text and address are joined with no separator, so "P C D" plus "Road 1"
        // becomes "P C DRoad 1". Only the image's local path is passed on.
        mPresenter.commitRepair(name, phone, city+addresss, info, pic.path);
    }

    /**
     * Contract callback. It does nothing here.
     */
    @Override
    public void backToRecord() {
    }

    @OnClick(R.id.tv_province)
    public void citySelectOnClick() {
        // Hides the soft keyboard first so it does not cover the picker wheel.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);

        initCityPicker(s_province, s_city, s_town);
    }


    //上传图片
    @OnClick(R.id.iv_shangchuan)
    public void imgUploadOnClick() {
        Intent intent = new Intent(mActivity, ImageGridActivity.class);
        // The result comes back to onActivityResult under REQUEST_CODE_SELECT.
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS carries the selection, and only the first item is used because the
        // limit is one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images.get(0) == null) return;

                pic = images.get(0);

                // 加载图片，需要在fragment当中使用，本地地址
                Glide.with(getActivity()).load(pic.path).into(mIvShangchuan);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // The back-from-preview result updates pic but does not redraw mIvShangchuan.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);

                if (images.get(0) == null) return;

                pic = images.get(0);

            }
        }

    }

    private void initCityPicker(String province, String city, String district) {
        // The config is rebuilt on every open from the latest s_ values, so the wheels start at
        // the previous selection.
        cityConfig = new CityConfig.Builder()
                .title("    ")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#008FFF")
                .confirmText("完成")
                .confirmTextSize(16)
                .cancelTextColor("#008FFF")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示省市区三级
                .showBackground(true)
                .visibleItemsCount(6)
                .province(province)
                .city(city)
                .district(district)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_province)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setLineColor("#c8c7cc")//分割线的颜色
                .setLineHeigh(1)//分割线的高度
                .setShowGAT(false)//是否显示港澳台数据
                .build();

        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Joins the non-null parts with single spaces, so all three give "P C D". The same
                // text becomes the region prefix in commitOnClick.
                String fullCity = "";

                if (province != null) {
                    fullCity += province;
                    s_province = "" + province;
                    fullCity += " ";
                }

                if (city != null) {
                    fullCity += city;
                    s_city = "" + city;
                    fullCity += " ";

                }

                if (district != null) {
                    fullCity += district;
                    s_town = "" + district;
                }

                tv_province.setText(fullCity);
            }

            @Override
            public void onCancel() {

            }
        });

        mPicker.showCityPicker();

    }


    /**
     * On API 23 and above, moves the header below the status bar. The cast requires the host to be
     * MainActivity.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds after the base class has created the view, so the @BindView fields refer to this
        // view tree.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the view is gone, so the fragment does not keep destroyed
        // views.
        unbinder.unbind();
    }


}
