package com.galtador.mjk.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtador.mjk.R;

/**
 * One hour of the weekly timer: a label that a tap selects or clears. The label is
 * app:time_text, or else the hour in the view's id name (cb7 shows "7:00").
 */
public class TimeBtnView extends LinearLayout {
    private final LinearLayout ll_root;
    private final TextView tv_time;

    public TimeBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_time_btn, this);
        ll_root = findViewById(R.id.ll_root);
        tv_time = findViewById(R.id.tv_time);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeBtnView);
        String text = ta.getString(R.styleable.TimeBtnView_time_text);
        ta.recycle();
        if ((text == null || text.isEmpty()) && getId() != NO_ID) {
            text = getResources().getResourceEntryName(getId()).replaceAll("\\D", "") + ":00";
        }
        tv_time.setText(text);
        setOnClickListener(v -> setSelected(!isSelected()));
        setSelected(false);
    }

    /**
     * Selection is passed on to ll_root, whose state the timer dialog reads on confirm.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        ll_root.setBackgroundResource(selected ? R.drawable.timebtnview_selected : R.drawable.timebtnview_normal);
        tv_time.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.timebtnview_text_selected : R.color.timebtnview_text));
    }

    public LinearLayout getLl_root() {
        return ll_root;
    }
}
