/*
 * A date button that inflates view_date_btn into itself, binds its child views with ButterKnife,
 * and optionally takes its label from the date_text XML attribute. Selection switches the label
 * between two colours resolved once during init.
 */
package com.galtador.mjk.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtador.mjk.R;

public class DateBtnView extends LinearLayout{

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_riqi)
    TextView tv_riqi;

    private int selectedColor;
    private int defaultColor;

    public DateBtnView(Context context) {
        this(context, null);
    }

    public DateBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init has to run before the attributes are read, because tv_riqi is only filled by the
        // binding.
        init(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DateBtnView);
        String text = ta.getString(R.styleable.DateBtnView_date_text);
        // A missing or empty date_text leaves whatever text the layout already has.
        if(text != null && !text.equals("")){
            tv_riqi.setText(text);
        }
        ta.recycle();
    }

    private void init(Context context) {
        // With this view as root the layout's children are attached here and the returned view is
        // this one, so binding against it finds ll_root and tv_riqi.
        View view = View.inflate(context, R.layout.view_date_btn, this);
        ButterKnife.bind(view);

        // Colours are looked up once here so setSelected only applies cached values.
        selectedColor = ContextCompat.getColor(context , R.color.white);
        defaultColor = ContextCompat.getColor(context , R.color.time_btn_default);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selected){
            tv_riqi.setTextColor(selectedColor);
        } else {
            tv_riqi.setTextColor(defaultColor);

        }
    }
}
