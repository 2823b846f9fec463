/*
 * Password reset screen where the user enters a phone number, a verification code and a new
 * password twice. A get-code tap asks the presenter for a code; when it succeeds, the presenter
 * calls getCaptcha, which locks the button and starts a 60-second countdown shown in the button
 * text. Commit passes all four fields to the presenter, which calls findPsw on success to close
 * the page. The eye icons switch each password field between hidden and visible text.
 */
package com.galtador.mjk.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.galtador.mjk.base.contract.FindPswContract;
import com.galtador.mjk.presenter.FindPswPresenter;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.widgt.HeaderView;

/**
 * @Description : 找回密码页面
 */
public class FindPswFragment extends BaseFragment<FindPswPresenter> implements FindPswContract.View {

    @BindView(R.id.header)
    HeaderView header;

    @BindView(R.id.foget_psw_et_phone)
    EditText foget_psw_et_phone;
    @BindView(R.id.forget_psw_et_psw)
    EditText forget_psw_et_psw;
    @BindView(R.id.forget_psw_et_confirm_psw)
    EditText forget_psw_et_confirm_psw;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.iv_eye_again)
    ImageView mIvEyeAgain;
    /**
     * Set in onCreateView and released in onDestroyView. After that the bound view fields are
     * null, which the timer checks for.
     */
    Unbinder unbinder;

    @BindView(R.id.foget_psw_et_code)
    EditText foget_psw_et_code;
    @BindView(R.id.foget_psw_tv_get_code)
    TextView foget_psw_tv_get_code;
    /**
     * True while a countdown is running, so no new code can be requested. Only getCaptcha sets it,
     * and the timer clears it when it finishes or stops early.
     */
    private boolean isCaptcha = false;

    /**
     * Runs for 60000 ms and ticks every 1000 ms.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // After the views are unbound the field is null, so the timer stops itself and frees
            // the button instead of touching a destroyed view.
            if (foget_psw_tv_get_code == null) {
                isCaptcha = false;
                timer.cancel();
                return;
            }
            // Integer division gives whole seconds; for example, 45800 ms left shows 45.
            foget_psw_tv_get_code.setText("重新获取：" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            if (foget_psw_tv_get_code == null) {
                isCaptcha = false;
                timer.cancel();
                return;
            }
            foget_psw_tv_get_code.setText("获取验证码");
            // The label is reset before the button is unlocked for a new request.
            isCaptcha = false;
        }
    };

    public static FindPswFragment newInstance() {
        return new FindPswFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findpsw;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initStatusBar();
        header.setLeftListener(view -> pop());
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            // Same status-bar margin as on other pages, but this cast requires a FirstActivity
            // host and LinearLayout params on the header.
            layoutParams.setMargins(0, ((FirstActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(layoutParams);
        }
    }

    @OnClick(R.id.foget_psw_tv_get_code)
    public void onClickGetCaptchaBtn() {
        // Both the countdown lock and the quick-click check must pass before a code request is
        // sent.
        if (!isCaptcha && !isQuickClick()) {
            mPresenter.getCaptcha(foget_psw_et_phone.getText().toString());
        }
    }

    @OnClick(R.id.foget_psw_tv_commit_psw)
    public void onClickCommitPsw() {
        if (isQuickClick()) return;
        // The raw text of all four fields goes to the presenter; nothing is checked here.
        mPresenter.findPsw(foget_psw_et_phone.getText().toString(), forget_psw_et_psw.getText().toString(), forget_psw_et_confirm_psw.getText().toString(), foget_psw_et_code.getText().toString());
    }

    @Override
    public void getCaptcha() {
        isCaptcha = true;
        timer.start();
    }

    @Override
    public void findPsw() {
        pop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the views are released last; the bound fields are null afterwards.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_eye, R.id.iv_eye_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                // The icon's selected state matches visibility: selected means plain text. Each
                // tap flips both the icon and the input type.
                if (mIvEye.isSelected()) {
                    mIvEye.setSelected(false);
                    forget_psw_et_psw.setInputType(EditorInfo.TYPE_CLASS_TEXT
                            | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvEye.setSelected(true);
                    forget_psw_et_psw.setInputType(EditorInfo.TYPE_CLASS_TEXT
                            | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.iv_eye_again:
                // Same toggle for the confirm field, using its own icon.
                if (mIvEyeAgain.isSelected()) {
                    mIvEyeAgain.setSelected(false);
                    forget_psw_et_confirm_psw.setInputType(EditorInfo.TYPE_CLASS_TEXT
                            | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvEyeAgain.setSelected(true);
                    forget_psw_et_confirm_psw.setInputType(EditorInfo.TYPE_CLASS_TEXT
                            | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
        }
    }
}
