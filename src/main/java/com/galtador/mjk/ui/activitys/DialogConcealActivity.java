/*
 * Shows a web page from a fixed address in a WebView below a HeaderView whose left control closes
 * the activity. onCreate reads the system status bar height, and on API 23 and up it draws the
 * window under a white status bar with dark icons. It then pushes the header down by that height
 * so the bar does not cover it.
 */
package com.galtador.mjk.ui.activitys;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleActivity;
import com.galtador.mjk.widgt.HeaderView;

public class DialogConcealActivity extends SimpleActivity {

    @BindView(R.id.webview_conceal)
    WebView webview_conceal;
    @BindView(R.id.header)
    HeaderView header;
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

        // Must run after super.onCreate, because it reads the header's layout params and so needs
        // header to be bound already.
        initStatusBar();
    }

    //初始化状态栏
    private void initStatusBar() {
        //6.0及以上
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content extend under the status bar. LIGHT_STATUS_BAR needs
            // API 23, which is why the guard above excludes older versions, and it turns the icons
            // dark so they stay visible on white.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // setStatusBarColor only takes effect with this flag set and the translucent status
            // flag cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            decorView.setSystemUiVisibility(option);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight1, 0, 0);
            header.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initEventAndData() {
        webview_conceal.loadUrl("http://www.app.example:8093/conceal.html");

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview_conceal.setWebViewClient(new WebViewClient());

        header.setLeftListener(view -> finish());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_conceal;
    }
}
