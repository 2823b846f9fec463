/*
 * Registration screen: the user enters a phone number, an SMS code and a password, requests the
 * code, accepts the terms and submits. Taps go to SignUpPresenter through getCaptcha and sign. The
 * presenter calls back getCaptcha() to start a 60-second resend countdown and sign() to close the
 * screen. isCaptcha and the timer hold the resend state between them, and code requests are
 * ignored while the countdown runs. onCreateView binds the views, and onDestroyView cancels the
 * timer before unbinding.
 */
package com.galtador.mjk.ui.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.SignUpContract;
import com.galtador.mjk.presenter.SignUpPresenter;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.HeaderView;

/**
 * 注册
 */
public class SignUpFragment extends BaseFragment<SignUpPresenter> implements SignUpContract.View {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.register_phone_field)
    EditText register_phone_field;
    @BindView(R.id.register_authcode_field)
    EditText register_authcode_field;
    @BindView(R.id.register_password_field)
    EditText register_password_field;
    @BindView(R.id.register_authcode_getbutton)
    TextView register_authcode_getbutton;
    @BindView(R.id.register_agreement_check)
    CheckBox register_agreement_check;
    @BindView(R.id.register_submit)
    Button register_submit;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;

    /**
     * True from a successful code request until the countdown finishes; while true, further code
     * requests are ignored.
     */
    private boolean isCaptcha = false;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Runs 60 000 ms in ticks of 1 000 ms, and the label shows the remaining whole seconds: with
     * 42 500 ms left, 42 500 / 1000 gives 42.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The views may already be unbound while the timer still runs; in that case the tick
            // stops the timer instead of touching a null label.
            if (register_authcode_getbutton == null) {
                timer.cancel();
                return;
            }
            register_authcode_getbutton.setText(
                    "重新获取：" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            if (register_authcode_getbutton == null) {
                timer.cancel();
                return;
            }
            register_authcode_getbutton.setText("获取验证码");
            // Code requests are allowed again once the full minute has run.
            isCaptcha = false;
        }
    };


    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {

        initStatusBar();

        header.setLeftListener(v -> {
            pop();
        });

    }

    private void initStatusBar() {
        // Above API 22, the header is shifted below the status bar using FirstActivity's stored
        // height, so the host must be FirstActivity.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) header.getLayoutParams();
            llp.setMargins(0, ((FirstActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(llp);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signup;
    }

    @OnClick(R.id.register_authcode_getbutton)
    public void onClickGetCaptchaBtn() {

        // isQuickClick comes from the base class; the phone text is passed on as typed, with no
        // checks here.
        if (isCaptcha || isQuickClick())
            return;
        mPresenter.getCaptcha(register_phone_field.getText().toString());
    }

    @OnClick(R.id.register_submit)
    public void onClickRegisterBtn() {

        // The terms check runs before the quick-click test, so with the box unchecked every tap
        // shows the prompt.
        if (!register_agreement_check.isChecked()) {
            DialogUtil.show("请同意服务条款及协议");
            return;
        }
        if (isQuickClick())
            return;

        // The arguments go in the order phone, password, code.
        mPresenter.sign(register_phone_field.getText().toString(),
                register_password_field.getText().toString(),
                register_authcode_field.getText().toString());
    }


    @Override
    public void getCaptcha() {
        // Called after a code request; the flag is set before the countdown starts, so taps during
        // the countdown are ignored.
        isCaptcha = true;
        timer.start();
    }

    @Override
    public void sign() {
        // Registration succeeded, so the screen returns to the previous one.
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps ticks from reaching the label once the views are unbound.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding it here fills the @BindView fields and
        // wires the @OnClick handlers to that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_eye)
    public void onViewClicked() {

        // The eye icon's selected state mirrors password visibility: selected means the password
        // is shown as plain text, unselected means it is masked.
        if (mIvEye.isSelected()) {

            mIvEye.setSelected(false);
            register_password_field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密文
        } else {

            mIvEye.setSelected(true);
            register_password_field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//明文
        }

    }
}
