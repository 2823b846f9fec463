/*
 * Chooses the start screen from a session id kept in the private "login" preferences. If the
 * intent carries removeSp set to true, it first wipes those preferences and the user fields held
 * by App and shows a token-expired message. A non-empty session id then starts MainActivity and
 * finishes this one. Otherwise LoginFragment is loaded into view_main. On API 23 and up the status
 * bar is transparent with dark icons.
 */
package com.galtador.mjk.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galtador.mjk.R;
import com.galtador.mjk.app.App;
import com.galtador.mjk.base.SimpleActivity;
import com.galtador.mjk.ui.fragments.LoginFragment;
import com.galtador.mjk.util.SnackbarUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class FirstActivity extends SimpleActivity {

    //获取状态栏高度
    public int statusBarHeight1 = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight1 = this.getResources().getDimensionPixelSize(resourceId);
        }

        initStatusBar();
    }

    //初始化状态栏
    private void initStatusBar() {
        //6.0及以上
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Unlike the dialog pages, no header margin is added here, so whatever the layout
            // draws at its top sits under the transparent bar.
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void initEventAndData() {
        //判断是否已登录
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Defaults to false, so an intent without this extra keeps any stored session.
                if (bundle.getBoolean("removeSp", false)) {
                    clean(sp);
                    // Shows the message on the first child of the content frame, which is the root
                    // view of this activity's layout.
                    SnackbarUtil.show(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0), "token失效，请重新登录!");
                }
            }
        }
        // After clean this reads an empty string, because apply updates the in-memory preferences
        // at once even though the disk write happens later. A wiped session therefore always falls
        // through to the login form.
        String sessionID = sp.getString("sessionID", "");
        if (!sessionID.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            // The return stops LoginFragment from being loaded into an activity that is already
            // finishing.
            return;
        }

        loadRootFragment(R.id.view_main, LoginFragment.newInstance());
    }

    private void clean(SharedPreferences sp) {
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
    public Resources getResources() {
        // Reapplies AutoSize's global density conversion on every call, so each lookup, including
        // the status bar dimen in onCreate, sees the adapted metrics.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_first;
    }
}
