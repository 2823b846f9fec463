/*
 * Shows a dialog that cannot be dismissed by tapping outside. It displays an agreement notice in
 * which two bracketed titles are tappable, and each title starts its own activity. The agree and
 * disagree taps are passed to a listener that the caller registers. The constructor stores the
 * context, and onCreate inflates the layout and wires the spans and buttons. setMyOnclickListener
 * must be called before either button can be tapped, because the click handlers call the listener
 * directly.
 */
package com.galtador.mjk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtador.mjk.R;
import com.galtador.mjk.ui.activitys.DialogConcealActivity;
import com.galtador.mjk.ui.activitys.DialogServiceActivity;

public class ConcealDialogUtil extends Dialog {
    /**
     * Context that the span click handlers use to build their intents and start their activities.
     */
    private Context mContext;

    /**
     * The span offsets in initView are counted in characters of this string, so any edit before or
     * inside the two titles moves them out of place.
     */
    private String agreementText = "为保障您的权益，请在注册流程中，阅读并理解《迈吉科云联用户服务协议》和《隐私条款》的条款内容，以了解您的权利和义务" +
            "（尤其是下划线或加粗标注的部分）。点击同意即表示您已充分阅读并接受以上协议内容。阅读中，可咨询我们平台客服。" +
            "我们将严格按照条款规定内容，使用和保护您的个人信息，为您提供更好的服务。";

    /**
     * Stays null until setMyOnclickListener is called.
     */
    private MyOnclickListener mMyOnclickListener;

    public ConcealDialogUtil(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_conceal);
        // Only outside taps are blocked; setCancelable is left at its default, so the back key can
        // still cancel the dialog.
        setCanceledOnTouchOutside(false);
        // Must run after setContentView, because findViewById searches the inflated layout and
        // returns null before it exists.
        initView();
    }

    private void initView() {
        TextView mTvCancel = findViewById(R.id.tv_cancel);
        final Button mBtConcealAgree = findViewById(R.id.bt_conceal_agree);
        final TextView mBtConcealDisagree = findViewById(R.id.bt_conceal_disagree);

        //将两个书名号括起的协议名设为可点击的链接
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreementText);
        // Offsets 21 to 34 (end exclusive) cover the first bracketed title, both brackets
        // included. Tapping it starts DialogServiceActivity.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent service = new Intent(mContext, DialogServiceActivity.class);
                mContext.startActivity(service);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Both spans use this colour with no underline, so the titles appear as coloured
                // text instead of the default underlined link style.
                ds.setColor(Color.parseColor("#008FFF"));
                ds.setUnderlineText(false);
            }
        }, 21, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 35 to 41 cover the second bracketed title. Tapping it starts
        // DialogConcealActivity.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent conceal = new Intent(mContext, DialogConcealActivity.class);
                mContext.startActivity(conceal);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#008FFF"));
                ds.setUnderlineText(false);
            }
        }, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans would still be drawn, but tapping them would never
        // reach onClick.
        mTvCancel.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCancel.setText(spannableStringBuilder);

        mBtConcealAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so the listener decides whether to close it.
                mMyOnclickListener.onYesClick();
            }
        });
        mBtConcealDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyOnclickListener.onNoClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置到按钮监听器
     */
    public void setMyOnclickListener(MyOnclickListener myOnclickListener) {
        mMyOnclickListener = myOnclickListener;
    }

    /**
     * 自定义按钮监听器
     */
    public interface MyOnclickListener {
        /**
         * 确定
         */
        void onYesClick();

        /**
         * 取消
         */
        void onNoClick();
    }
}
