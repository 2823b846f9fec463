/*
 * Settings screen hosted inside a parent SupportFragment: most rows open another screen, either by
 * starting a fragment on the parent or by launching an activity. Stored data from the "login"
 * preferences fills in the phone number and avatar. The logout row asks the presenter to log out,
 * and when the presenter answers through logout, the stored data and the App session fields are
 * wiped and the app returns to FirstActivity. sp is assigned in initEventAndData and read in
 * onLazyInitView, so that order is required.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.galtador.mjk.R;
import com.galtador.mjk.app.App;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.SettingContract;
import com.galtador.mjk.presenter.SettingPresenter;
import com.galtador.mjk.ui.activitys.DialogConcealActivity;
import com.galtador.mjk.ui.activitys.DialogServiceActivity;
import com.galtador.mjk.ui.activitys.FirstActivity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DataCleanManager;

import me.yokeyword.fragmentation.SupportFragment;

public class SettingFragment extends BaseFragment<SettingPresenter> implements SettingContract.View {
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_clear_cache)
    LinearLayout mLlClearCache;

    /**
     * Set in onAttach; the change-password, authorization and update handlers start their
     * fragments through it, so they need it to be non-null.
     */
    protected SupportFragment parentFragment;
    private SharedPreferences sp;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * viewUnbinder holds the binding made in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder,viewUnbinder;
    private void initStatusBar() {
        // Uses the same API 23 and up status-bar margin as the other screens, applied here to
        // mLlRoot; mActivity must be a MainActivity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLlRoot.getLayoutParams();
            /**
             * 将 控件和状态栏 间隔出一段状态栏距离
             */
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            mLlRoot.setLayoutParams(lp);

        }
    }

    @Override
    protected void initEventAndData() {
        sp = mActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentFragment = (SupportFragment) getParentFragment();
        // Without a parent fragment there is nowhere to start child screens, so the fragment pops
        // itself.
        if (parentFragment == null) {
            pop();
        }
    }

    @OnClick(R.id.ll_change_password)
    public void modifyPswOnClick() {
        //判断是否已经打开-打开则不显示
        SupportFragment fragment = parentFragment.findFragment(ResetpswFragment.class);
        if (fragment == null) {
            fragment = ResetpswFragment.newInstance();
            parentFragment.start(fragment);
        }
    }

    @OnClick(R.id.ll_shouquan)
    public void shouquanOnClick() {
        SupportFragment fragment = parentFragment.findFragment(WebviewFragment.class);
        if (fragment == null) {
            fragment = WebviewFragment.newInstance();
            parentFragment.start(fragment);
        }
    }

    @OnClick(R.id.ll_exit)
    public void onClickLogout() {
        if (!isQuickClick()) {
            mPresenter.logout(App.getInstance().getSessionID());

        }
    }
    @OnClick(R.id.ll_update)
    public void toUpdateFragment(){
        SupportFragment fragment = parentFragment.findFragment(UpdateFragment.class);
        if (fragment == null) {
            fragment = UpdateFragment.newInstance();
            parentFragment.start(fragment);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //设置我的头像，电话号码

        String phone = sp.getString("mobile", "");
        String avatar = sp.getString("avatarUrl", "");
        // An empty stored number leaves the layout's default text in place.
        if(!TextUtils.isEmpty(phone)){
            tv_phone.setText(phone);
        }
        // avatarUrl defaults to an empty string; the logo drawable is the placeholder Glide shows
        // while loading.
        Glide.with(getActivity()).load(avatar).placeholder(R.drawable.logo).into(mIvAvatar);

    }

    @Override
    public void logout() {

        // Runs after the presenter reports a successful logout: local data is wiped before
        // FirstActivity starts, and finish removes this activity so Back does not return to it.
        clean();

        Intent intent = new Intent(mActivity, FirstActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
    }
    private void clean() {
        // clear followed by apply removes every key in the "login" file and finishes the write
        // asynchronously; the App fields are reset to empty strings and sex to 0, and sp is set to
        // null afterwards.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        App.getInstance().setLogin(false);
        App.getInstance().setSessionID("");
        App.getInstance().setUserID("");
        App.getInstance().setNickName("");
        App.getInstance().setAvatarUrl("");
        App.getInstance().setMobile("");
        App.getInstance().setSex(0);
        App.getInstance().setAddress("");
        sp = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's views again and keeps the Unbinder so that onDestroyView can
        // release it.
        viewUnbinder= ButterKnife.bind(this,view);

        return view;
    }
    @OnClick(R.id.ll_clear_cache)
    public void onViewClicked() {
        // Clears the app's cache through DataCleanManager, then shows a 'cleared successfully'
        // toast.
        DataCleanManager.clearAllCache(getActivity());
        Toast.makeText(getActivity(), "清除成功", Toast.LENGTH_SHORT).show();
    }

    /**
    * @describe 隐私政策
    *
    **/
    @OnClick(R.id.ll_privatePolicy)
    public void conceal(){
        Intent intent = new Intent(mContext, DialogConcealActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * @describe 协议
    **/
    @OnClick(R.id.ll_userService)
    public void service(){
        Intent intent = new Intent(mContext, DialogServiceActivity.class);
        mContext.startActivity(intent);
    }

}
