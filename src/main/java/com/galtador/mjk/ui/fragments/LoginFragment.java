/*
 * Login screen: the user types a username and password, and tapping submit hands them to the
 * injected presenter. On success the presenter calls back into login(), which copies the returned
 * user data into the App singleton. When the auto-login box is ticked, the same data also goes
 * into the private "login" preferences file. Then MainActivity opens and the host activity
 * finishes. Other taps open the sign-up or forgot-password screens, or switch the password field
 * between hidden and visible text. sp is assigned in initEventAndData and must be set before any
 * successful login reaches saveLogin.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galtador.mjk.R;
import com.galtador.mjk.app.App;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.LoginContract;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.presenter.LoginPresenter;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.MainActivity;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View {

    /**
     * View fields are filled by LoginFragment_ViewBinding when the view is bound, and set back to
     * null when it is unbound.
     */
    @BindView(R.id.login_username)
    EditText login_username;
    @BindView(R.id.login_password)
    EditText login_password;
    @BindView(R.id.lay_root)
    LinearLayout lay_root;
    @BindView(R.id.login_autoLogin)
    CheckBox login_autoLogin;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    /**
     * Handle to the "login" preferences file. saveLogin writes to it only when the auto-login box
     * is checked.
     */
    private SharedPreferences sp;

    public LoginFragment() {
    }
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initInject() {
        // Dagger injection supplies mPresenter, which presenterLogin and the login callback depend
        // on.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // MODE_PRIVATE keeps the stored session readable only by this app.
        sp = mActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
    }
    /**
     * On API 23 and above, pushes lay_root down by the host's status bar height so content is not
     * drawn under the bar. The cast requires the host to be FirstActivity.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lay_root.getLayoutParams();
            lp.setMargins(0, ((FirstActivity) mActivity).statusBarHeight1,0,0);
            lay_root.setLayoutParams(lp);
        }
    }

    @OnClick(R.id.login_submit)
    public void presenterLogin() {
        // Sends nothing when isQuickClick reports a repeated tap, so a double tap does not start
        // two login requests. The raw field text is sent as typed, with no trimming.
        if (!isQuickClick()) {
            mPresenter.login(login_username.getText().toString(), login_password.getText().toString());
        }
    }

    @Override
    public void login(UserBean userBean) { //密码登录

        saveLogin(userBean);

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("pswLogin", true);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    @OnClick(R.id.login_register)
    public void toSignUp() {
        // The findFragment check keeps repeated taps from stacking a second SignUpFragment.
        if (findFragment(SignUpFragment.class) == null) {
            start(SignUpFragment.newInstance());
        }
    }

    @Override
    @OnClick(R.id.login_tv_forget_psw)
    public void toFindPsw() {
        // Same guard as toSignUp, here for FindPswFragment.
        if (findFragment(FindPswFragment.class) == null) {
            start(FindPswFragment.newInstance());
        }
    }
    //密码眼睛控件
    @OnClick(R.id.iv_eye)
    public void ivEyeOnClick() {
        // The icon's selected state tracks visibility: selected means plain text. Each tap flips
        // both the icon and the input type.
        if (iv_eye.isSelected()){
            iv_eye.setSelected(false);
            login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            iv_eye.setSelected(true);
            login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

    }

    /**
     * Builds the avatar URL by adding a fixed prefix to a non-empty picture name, so "a.png"
     * becomes the prefix plus "a.png". A null or empty name is stored unchanged.
     */
    private void saveLogin(UserBean bean) {
        String userinfoPicture = bean.getUserinfoPicture();
        String addressFullAddress = bean.getAddressFullAddress();
        String devType = bean.getDevType();

        if (userinfoPicture != null && userinfoPicture.length() > 0) {
            userinfoPicture = "http://images.vendor.example/mag/resources/images/" + userinfoPicture;
        }

        App.getInstance().setLogin(true);
        App.getInstance().setSessionID(bean.getToken());
        App.getInstance().setUserID(String.valueOf(bean.getUserinfoId()));
        App.getInstance().setNickName(bean.getUserinfoLoginName());
        App.getInstance().setAvatarUrl(userinfoPicture);
        App.getInstance().setSex(bean.getUserinfoSex());
        App.getInstance().setMobile(bean.getUserinfoMobile());
        // devType is parsed from its JSON text for App, while the raw string is what gets
        // persisted below.
        App.getInstance().setDevType(JSON.parseObject(devType));

        // Address and address id are written only when the full address is non-empty, so an
        // earlier address stays in App otherwise.
        if (addressFullAddress != null && addressFullAddress.length() > 0) {
            App.getInstance().setAddress(addressFullAddress);
            App.getInstance().setAddressId(Long.valueOf(bean.getAddressId()));
        }

        // These keys mirror the App fields above. isLogin=true marks a stored session that can be
        // restored later.
        if (login_autoLogin.isChecked()) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("sessionID", bean.getToken());
            editor.putString("userID", String.valueOf(bean.getUserinfoId()));
            editor.putString("nickName", bean.getUserinfoLoginName());
            editor.putString("avatarUrl", userinfoPicture);
            editor.putInt("sex", bean.getUserinfoSex());
            editor.putString("mobile", bean.getUserinfoMobile());
            editor.putString("devType", devType);
            editor.putBoolean("isLogin", true);

            if (addressFullAddress != null && addressFullAddress.length() > 0) {
                editor.putString("address", addressFullAddress);
                editor.putLong("addressId", Long.valueOf(bean.getAddressId()));
            }
            // apply() writes asynchronously, so the activity can finish without waiting on disk.
            editor.apply();
        }
    }

}
