package com.galtador.mjk.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtador.mjk.R;

/**
 * Title bar: a back button on the left, a centred title and an optional text button on the right.
 * In a layout, app:title sets the title and app:header_right_text the right button (hidden while it
 * has no text).
 */
public class HeaderView extends RelativeLayout {

    @BindView(R.id.header_tv_left)
    TextView tv_left;
    @BindView(R.id.header_tv_title)
    TextView tv_title;
    @BindView(R.id.header_tv_right)
    TextView tv_right;
    @BindView(R.id.iv_left)
    ImageView iv_left;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        View.inflate(context, R.layout.view_header, this);
        ButterKnife.bind(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
        tv_title.setText(ta.getString(R.styleable.HeaderView_title));
        setRightText(ta.getString(R.styleable.HeaderView_header_right_text));
        ta.recycle();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    private void setRightText(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Both the arrow and the text beside it react.
     */
    public void setLeftListener(View.OnClickListener listener) {
        iv_left.setOnClickListener(listener);
        tv_left.setOnClickListener(listener);
    }

    public void setRightListener(onClickRightListener listener) {
        tv_right.setOnClickListener(listener::onRightClick);
    }

    public interface onClickRightListener {
        void onRightClick(View v);
    }
}
