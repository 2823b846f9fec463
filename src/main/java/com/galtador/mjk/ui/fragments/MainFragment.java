/*
 * Home container: a bottom bar with four tabs and one child fragment per tab, all in fl_container.
 * On first load it creates the four children and loads them at once, showing only the first. After
 * the fragment is recreated, it looks up the existing children instead of adding duplicates.
 * Selecting a tab shows that tab's fragment, hides the previous one, and resets the window to a
 * transparent, light status bar.
 */
package com.galtador.mjk.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.galtador.mjk.R;
import com.galtador.mjk.app.App;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.widgt.BottomBar;
import com.galtador.mjk.widgt.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class MainFragment extends SimpleFragment {
    /**
     * Tab indices shared by mFragments and the bottom bar. Their order must match the addItem
     * order in initView.
     */
    public static final int FIRST       = 0;
    public static final int SECOND      = 1;
    public static final int THIRD       = 2;
    public static final int FOURTH      = 3;

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    /**
     * Filled in initEventAndData. The tab listener indexes this array directly, so it must be
     * filled before any tab is selected.
     */
    protected SupportFragment[] mFragments = new SupportFragment[4];
    private SharedPreferences sp;

    /**
     * Held only for callers through the getter and setter. Nothing in this class reads it
     * otherwise.
     */
    private int  currentItem = 1;

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A non-null bundle means the fragment is being restored, so the bar is reset to the first
        // tab.
        if (savedInstanceState != null) {
            mBottomBar.setCurrentItem(FIRST);
        }
    }

    @Override
    protected void initEventAndData() {
        ((MainActivity)mActivity).setFragmentAnimator(new DefaultHorizontalAnimator());
        initView();

        final WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        /* 底部fragment */
        SupportFragment firstFragment = findChildFragment(DeviceFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = DeviceFragment.newInstance();
            mFragments[SECOND] = MsgFragment.newInstance();
            mFragments[THIRD] = AfterSellFragment.newInstance();
            mFragments[FOURTH] = SettingFragment.newInstance();
            // loadMultipleRootFragment adds all four children and shows the FIRST one. The other
            // three start hidden.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH]);
        } else {
            // Existing instances are reused so that restoring does not add a second set of tab
            // fragments.
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(MsgFragment.class);
            mFragments[THIRD] = findChildFragment(AfterSellFragment.class);
            mFragments[FOURTH] = findChildFragment(SettingFragment.class);
        }
    }

    private void initView() {
        /* 底部导航栏设置 */
        mBottomBar
                .addItem(new BottomBarTab(mActivity, R.drawable.shebie, "设备"))
                .addItem(new BottomBarTab(mActivity, R.drawable.xiaoxi, "消息"))
                .addItem(new BottomBarTab(mActivity, R.drawable.kefu, "售后"))
                .addItem(new BottomBarTab(mActivity, R.drawable.shezhi, "设置"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both positions index mFragments, so the new tab is shown and the old one hidden
                // in a single call.
                showHideFragment(mFragments[position], mFragments[prePosition]);
                initStatusBar();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }


    /**
     * Applies only on API 23 and above, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists. Translucent
     * flags are cleared so the transparent color and layout flags take effect.
     */
    private void initStatusBar(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = mActivity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    /**
     * Wipes the stored preferences and resets the session fields in App to logged-out values.
     */
    private void clean() {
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
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
