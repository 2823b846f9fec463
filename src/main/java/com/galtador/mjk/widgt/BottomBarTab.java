/*
 * Builds a bottom-bar tab entirely in code: a frame with the theme's borderless touch background
 * holding a centred vertical stack of a 20dp icon above an 11sp label. Selecting the tab tints the
 * icon with a colour filter, and deselecting it clears the filter. The label colour is set once at
 * construction and never changes. setTabPosition stores the tab's index, and index 0 selects
 * itself, so the first tab starts selected.
 */
package com.galtador.mjk.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtador.mjk.R;

public class BottomBarTab extends FrameLayout {
    /**
     * Kept so setSelected can resolve the tint colour after construction.
     */
    private Context mContext;
    //底部Tab的图标和未选中之前的颜色值字体
    private ImageView mIcon;
    //底部Tab的图标和未选中之前的颜色值字体
    private TextView textView;
    /**
     * -1 means no position has been assigned yet.
     */
    private int mTabPosition = -1;

    /**
     * Every constructor ends here, with defStyleAttr 0 when none is given, so init builds the
     * child views exactly once per tab.
     */
    public BottomBarTab(@NonNull Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int icon, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context, icon, title);
    }

    public BottomBarTab(@NonNull Context context, @DrawableRes int icon, CharSequence title) {
        this(context, null, icon, title);
    }

    public BottomBarTab(@NonNull Context context, AttributeSet attrs, @DrawableRes int icon, CharSequence title) {
        this(context, attrs, 0, icon, title);
    }

    private void init(Context context, int icon, CharSequence title) {
        this.mContext = context;
        // Resolves the theme's borderless selectable background so touches show the standard
        // feedback; the TypedArray is recycled right after its single drawable is read.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(a.getDrawable(0));
        a.recycle();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Frame-level params with CENTER gravity keep the icon-and-label stack centred however
        // large the tab is laid out.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        mIcon = new ImageView(context);
        // 20dp converted to pixels for the screen density, e.g. 40px at density 2.0 or 60px at
        // 3.0.
        final int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LayoutParams layoutp = new LayoutParams(iconSize, iconSize);
        layoutp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        layoutp.gravity = Gravity.CENTER;
        mIcon.setImageResource(icon);
        mIcon.setLayoutParams(layoutp);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        linearLayout.addView(mIcon);

        textView = new TextView(context);
        textView.setText(title);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        // The single-argument setTextSize takes scaled pixels, so the label follows the user's
        // font scale.
        textView.setTextSize(11);
        textView.setTextColor(ContextCompat.getColor(context, R.color.tab_default));
        textView.setLayoutParams(lparams);
        linearLayout.addView(textView);

        addView(linearLayout);
    }


    @Override
    public void setSelected(boolean selected) {
        // The superclass call runs first so isSelected and the drawable state are updated before
        // the icon is repainted.
        super.setSelected(selected);
        if (selected) {
            mIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.default_color));
        } else {
            // Removing the filter returns the icon to the drawable's own colours.
            mIcon.clearColorFilter();
        }
    }

    //设置第几个按钮，第一个默认选中
    public void setTabPosition(int tabPosition) {
        mTabPosition = tabPosition;
        // Only index 0 changes state; any other index leaves selection untouched, so assigning a
        // position never deselects a tab.
        if (mTabPosition == 0) {
            setSelected(true);
        }
    }
    //获取第几个按钮
    public int getTabPosition() {
        return mTabPosition;
    }
}
