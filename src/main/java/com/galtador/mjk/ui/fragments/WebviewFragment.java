/*
 * Shows an OAuth authorization page in a WebView and, when navigation reaches a URL carrying a
 * code, sends that code to the IoT cloud's account-binding API through the Aliyun IoT SDK.
 * initEventAndData adjusts the root margin, configures the WebView, loads the authorize URL, and
 * installs a page client and a chrome client. shouldOverrideUrlLoading calls isTokenUrl, which
 * writes the code into mAuthCode, and bindAccount then sends that value. The request callbacks do
 * their UI work through runOnUiThread, and on success the fragment pops itself.
 */
package com.galtador.mjk.ui.fragments;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.model.entity.ApiResEntity;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.util.HIRUtil;
import com.galtador.mjk.util.SnackbarUtil;
import com.galtador.mjk.widgt.HeaderView;

import java.util.Map;

public class WebviewFragment extends SimpleFragment {

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.lay_root)
    LinearLayout lay_root;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Written by isTokenUrl and read right afterwards when shouldOverrideUrlLoading passes it to
     * bindAccount.
     */
    private String mAuthCode = "";

    public static WebviewFragment newInstance() {
        WebviewFragment fragment = new WebviewFragment();
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // The @BindView fields must already be set here, since initStatusBar and initView
        // dereference lay_root and webView directly.
        initStatusBar();
        initView();
        // The authorize request asks for response_type=code, so the later redirect carries the
        // code that isTokenUrl extracts.
        webView.loadUrl("https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://redirect.example/&view=wap");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Callbacks can arrive after unbind has nulled these views, so both are checked
                // before use. The header title is taken from the loaded page.
                if (header != null && progressbar != null) {
                    header.setTitle(view.getTitle());
                    progressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (header != null && progressbar != null) {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the URL carries a code, bindAccount gets the value isTokenUrl has just
                // stored, and returning true stops the WebView from loading that URL.
                if (isTokenUrl(url)) {//重定向Url,判断url是否可用，加载地址或者是其他处理
                    bindAccount(mAuthCode);
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
        });

        header.setLeftListener(view->pop());
    }

    private void initStatusBar() {
        // On API 23 and above (above LOLLIPOP_MR1, which is 22), the root is pushed down by
        // MainActivity's status bar height. The casts require the host to be a MainActivity and
        // the root's layout params to be FrameLayout params, otherwise a ClassCastException is
        // thrown.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lay_root.getLayoutParams();
            layoutParams.setMargins(0, ((MainActivity) getActivity()).statusBarHeight1, 0, 0);
            lay_root.setLayoutParams(layoutParams);
        }
        lay_root = null;
    }

    private  void initView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the authorization page. Built-in zoom is on and display
        // controls are off, so pinch zoom works without on-screen buttons.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING is only available from KITKAT (API 19), hence the version check.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        // Together these lay the page out at its declared viewport width and then scale it down to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Takes the text between the first "code=" and the next "&" or the end. For "?code=abc&state=1"
     * and for "?code=abc" the result is true with mAuthCode "abc".
     */
    private boolean isTokenUrl(String url) {
        // A null, empty or code-free URL returns false and leaves mAuthCode as it was. A URL
        // ending in "a?code=" also returns false, because split drops the trailing empty piece and
        // leaves one element.
        boolean flag = false;

        if (!TextUtils.isEmpty(url) && url.contains("code=")) {
            String[] split = url.split("code=");
            if (split.length > 1) {
                String s = split[1];
                String[] split2 = s.split("&");
                if (split2.length > 0) {
                    flag = true;
                    mAuthCode = split2[0];
                }
            }
        }
        return flag;
    }

    public void bindAccount(String authcode) {
        // When authcode is null the authCode key is left out, and the request is sent with no
        // parameters.
        JSONObject objTmp = new JSONObject();
        if (authcode != null) {
            objTmp.put("authCode", authcode);
        }
        // getInnerMap supplies the JSON object's pairs as the Map type the request builder takes.
        Map<String, Object> queryParamsTmp = objTmp.getInnerMap();
        IoTRequest request = new IoTRequestBuilder()
                .setAuthType("iotAuth")
                .setApiVersion("1.0.5")
                .setPath("/account/taobao/bind")
                .setParams(queryParamsTmp)
                .setScheme(Scheme.HTTPS)
                .build();
        new IoTAPIClientFactory().getClient().send(
                request,
                new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        // When mActivity is null nothing is shown. Otherwise the failure dialog,
                        // with the exception's message appended, is raised on the UI thread.
                        if (mActivity!=null){
                            mActivity.runOnUiThread(() ->
                                  DialogUtil.show("授权失败 " + e.getLocalizedMessage())
                            );
                        }
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                        if (mActivity!=null){
                            mActivity.runOnUiThread(()->{
                                // HIRUtil.getRes turns the raw response into an ApiResEntity. On
                                // success, a snackbar is anchored to the first child of the
                                // activity's content view and the fragment pops. On failure, the
                                // entity's message is shown in a dialog.
                                ApiResEntity apiResEntity=HIRUtil.getRes(ioTResponse);
                                if(apiResEntity.isSuccess()){
                                    SnackbarUtil.show(((ViewGroup)mActivity.findViewById(android.R.id.content)).getChildAt(0),"授权成功，请前往天猫精灵设置设备。");
                                    pop();
                                }else{
                                    DialogUtil.show( apiResEntity.getMsg());
                                }
                            });
                        }
                    }
                }
        );
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Page alerts appear as a native dialog that cannot be cancelled. result.confirm() is
            // called at once, so the page's script resumes without waiting for the button.
            AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
            dialog.setMessage(message).setPositiveButton("确定", null);
            dialog.setCancelable(false);
            dialog.create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress updates are skipped once the bar has been unbound. newProgress runs from 0
            // to 100.
            if (progressbar == null) return;
            progressbar.setProgress(newProgress);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }
}
