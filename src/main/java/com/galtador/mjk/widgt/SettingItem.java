package com.galtador.mjk.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtador.mjk.R;

/**
 * Settings row. No layout places it; only SettingItem_ViewBinding refers to it (and to its fields).
 */
public class SettingItem extends LinearLayout {

    @BindView(R.id.setting_item_icon)
    ImageView im_icon;
    @BindView(R.id.setting_item_title)
    TextView tv_title;
    @BindView(R.id.setting_item_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.setting_item_accessory)
    ImageView im_accessory;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
