/*
 * A compound view that shows a temperature number between minus and plus controls, each present as
 * both a text view and an image view. Clicks on any of the four controls reach onViewClicked
 * through the ButterKnife binding. That method parses the shown number, steps it by one within
 * tempMin..tempMax, tells the optional listener and writes the new number back. The temp_type
 * attribute, read in the constructor before inflation, picks which pair of button backgrounds is
 * used. Callers push a value with setTemperatureNum and choose the upper limit with
 * setGongNuanView.
 */
package com.galtador.mjk.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtador.mjk.R;

/**
 * 取暖  +-温度
 */

public class TemperatureViewSimple extends RelativeLayout {

    @BindView(R.id.tv_temperature_reduce)
    TextView mTvTemperatureReduce;
    @BindView(R.id.tv_temperature_num)
    TextView mTvTemperatureNum;
    @BindView(R.id.tv_temperature_add)
    TextView mTvTemperatureAdd;
    @BindView(R.id.iv_temperature_reduce)
    ImageView mIvTemperatureReduce;
    @BindView(R.id.iv_temperature_add)
    ImageView mIvTemperatureAdd;
    /**
     * Read once in the constructor; 0 selects the heating backgrounds, and any other value selects
     * the alternative pair.
     */
    private int mTempType;

    /**
     * Inclusive bounds for the stepped value; only tempMax changes after construction, through
     * setGongNuanView.
     */
    private int tempMax=60;
    private int tempMin=30;

    public TemperatureViewSimple(Context context) {
        this(context, null);
    }

    public TemperatureViewSimple(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureViewSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemperatureViewSimple);
        // It is -1 when the attribute is not set in XML, so the view falls to the else branch in
        // initView.
        mTempType = typedArray.getInt(R.styleable.TemperatureViewSimple_temp_type, -1);//获取当前是哪里的取暖温控
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children directly under it and
        // returns this view, so bind finds the five ids below it.
        View view = View.inflate(context, R.layout.temperature_view_simple, this);
        ButterKnife.bind(view);
        if (mTempType == 0) {
            //热
            mIvTemperatureReduce.setBackgroundResource(R.drawable.selector_img_heating_reduce);
            mIvTemperatureAdd.setBackgroundResource(R.drawable.selector_img_heating_add);
        } else {
            //温育
            mIvTemperatureReduce.setBackgroundResource(R.drawable.selector_img_weiyu_reduce);
            mIvTemperatureAdd.setBackgroundResource(R.drawable.selector_img_weiyu_add);
        }
    }

    @OnClick({R.id.tv_temperature_reduce, R.id.tv_temperature_add, R.id.iv_temperature_reduce, R.id.iv_temperature_add})
    public void onViewClicked(View view) {
        // The view's text is the only record of the value; text that is not an integer makes
        // Integer.valueOf throw.
        String num = mTvTemperatureNum.getText().toString().trim();
        Integer temp = Integer.valueOf(num);
        switch (view.getId()) {
            case R.id.tv_temperature_reduce:
            case R.id.iv_temperature_reduce:
                // At the limit the click is ignored and the listener is not called; e.g. shown 30
                // with tempMin 30 stays 30. The stop test is equality, not a range check.
                if (temp==tempMin){
                    return;
                }
                temp--;
                // The listener gets the already-stepped value before the text is updated, e.g. 45
                // becomes reduce(44).
                if (mListener!=null){
                    mListener.reduce(temp);
                }

                break;
            case R.id.tv_temperature_add:
            case R.id.iv_temperature_add:
                if (temp==tempMax){
                    return;
                }
                temp++;
                if (mListener!=null){
                    mListener.add(temp);
                }
                break;
        }
        // Reached only after a step, because both limit cases return early above.
        mTvTemperatureNum.setText(temp + "");
    }

    //设置取暖参数
    public void setTemperatureNum(int num) {
        // Written as given, with no range check and no listener call.
        mTvTemperatureNum.setText(num + "");
    }
    /**
     * Only the upper bound changes; the shown number is left as it is.
     */
    public void setGongNuanView(boolean isGongNuan){
        if (isGongNuan){
            tempMax=60;
        }else{
            tempMax=80;
        }
    }

    public interface TemperatureSimpleListener{
        void reduce(int temperature);
        void add(int temperature);
    }

    /**
     * Optional; each click path checks it for null.
     */
    private TemperatureSimpleListener mListener;

    public void setOnTemperatureSimpleListener(TemperatureSimpleListener listener){
        this.mListener=listener;
    }
}
