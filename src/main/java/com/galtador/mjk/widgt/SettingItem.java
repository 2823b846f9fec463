package com.galtador.mjk.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtador.mjk.R;

/**
 * Settings row: icon, title, subtitle and a trailing arrow. app:icon, app:title and app:subtitle
 * fill it from a layout.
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

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_setting_item, this);
        ButterKnife.bind(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        int icon = ta.getResourceId(R.styleable.SettingItem_icon, 0);
        if (icon != 0) {
            im_icon.setImageResource(icon);
        } else {
            im_icon.setVisibility(GONE);
        }
        tv_title.setText(ta.getString(R.styleable.SettingItem_title));
        tv_subtitle.setText(ta.getString(R.styleable.SettingItem_subtitle));
        ta.recycle();
    }
}
