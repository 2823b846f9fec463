/*
 * Shows a second confirmation dialog with two buttons that cannot be dismissed by tapping outside.
 * Each button tap is forwarded to a MySecondOnclickListener. onCreate inflates the layout and
 * wires both buttons, and the listener must be set before either button is tapped.
 */
package com.galtador.mjk.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galtador.mjk.R;

public class ConcealSecondDialogUtil extends Dialog {

    private Context mContext;
    /**
     * Stays null until setMyOnclickListener is called.
     */
    private MySecondOnclickListener mMySecondOnclickListener;

    public ConcealSecondDialogUtil(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_second_conceal);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView so that findViewById can find both buttons.
        initView();


    }

    private void initView() {
        final Button mBtConcealAgree = findViewById(R.id.bt_conceal_second_agree);
        final Button mBtConcealDisagree = findViewById(R.id.bt_conceal_second_disagree);

        mBtConcealAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this call; closing it is left to the listener.
                mMySecondOnclickListener.onSecondYesClick();
            }
        });
        mBtConcealDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMySecondOnclickListener.onSecondNoClick();
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置按钮监听器
     */
    public void setMyOnclickListener(MySecondOnclickListener mySecondOnclickListener) {
        // Has the same name as the first dialog's setter but takes the second dialog's listener
        // type.
        mMySecondOnclickListener = mySecondOnclickListener;
    }

    /**
     * 自定义按钮监听器
     */
    public interface MySecondOnclickListener {
        /**
         * 确定
         */
        void onSecondYesClick();

        /**
         * 取消
         */
        void onSecondNoClick();
    }


}
