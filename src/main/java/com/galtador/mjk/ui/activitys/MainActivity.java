/*
 * Hosts the main screen and drives login and device pushes. On creation it may rebuild the App
 * login fields from the "login" preferences, loads MainFragment once, and registers a receiver
 * that records screen on and off in App. A one-time reachability check then either runs the IoT
 * login (when the intent carries "pswLogin") or refreshes the session token. While the activity is
 * resumed, each CONNECTED network change retries whichever of the two steps is still missing. When
 * iotLoginInitListener is called, it opens the mobile channel, binds the account, and republishes
 * property and event pushes over RxBus.
 */
package com.galtador.mjk.ui.activitys;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileRequestListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectConfig;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.WalledGardenInternetObservingStrategy;
import com.galtador.mjk.R;
import com.galtador.mjk.app.App;
import com.galtador.mjk.app.Constants;
import com.galtador.mjk.base.BaseActivity;
import com.galtador.mjk.base.contract.MainContract;
import com.galtador.mjk.component.RxBus;
import com.galtador.mjk.model.bean.UserBean;
import com.galtador.mjk.model.events.DeviceDataEvent;
import com.galtador.mjk.model.events.DeviceEventsEvent;
import com.galtador.mjk.model.events.RefreshDevListEvent;
import com.galtador.mjk.presenter.MainPresenter;
import com.galtador.mjk.ui.fragments.MainFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * desc:主页面
 * <p>
 * 1.MainActivity恢复时监听网络连接状态，如果已连接：未登录时调用刷新token方法，已登录但阿里iot未登录时调用阿里iot登录方法。
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Assigned only on the saved-state restore path; everywhere else App.getInstance() is used
     * directly.
     */
    private App app;
    /**
     * Status bar height in pixels from the platform dimen, or -1 when the lookup finds no such
     * resource.
     */
    public int statusBarHeight1 = -1;
    // 退出时的时间
    private long TOUCH_TIME = 0;
    // 等待时长
    private static final long WAIT_TIME = 2000;
    /**
     * One-shot reachability check built in initEventAndData and cleared in onDestroy.
     */
    private Single<Boolean> single;
    /**
     * Subscription to connectivity changes, live only between onResume and onPause.
     */
    private Disposable disposable;
    /**
     * The "login" preferences, holding the user fields that saveLogin writes and the onCreate
     * restore reads back.
     */
    private SharedPreferences sp;
    private final static String TAG = "MainActivity";
    // The push listener this activity registered on the process-wide channel.
    private IMobileDownstreamListener downstreamListener;
    /**
     * Stays true until the startup attempt settles: a refresh succeeds, the password-login path
     * runs, or the startup check finds no internet. While it is true, onResume does not refresh
     * the token, so a reconnect cannot duplicate the startup refresh.
     */
    private boolean isFiristRefreshToken = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the name is unknown, so the check below keeps the -1
        // default in that case.
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight1 = getResources()
                    .getDimensionPixelSize(resourceId);
        }
        // MainActivity透明状态栏
        initStatusBar();
        //存储本地APP信息
        sp = getSharedPreferences("login", MODE_PRIVATE);
        // A non-null state means the activity is being recreated. When its "flag" is true, the App
        // login fields are refilled from the preferences instead of waiting for a network login.
        if (savedInstanceState != null) {
            boolean flag = savedInstanceState.getBoolean("flag");
            app = App.getInstance();
            if (flag) {
                //已经登录，将信息直接赋值
                app.setLogin(true);
                app.setSessionID(sp.getString("sessionID", ""));
                app.setUserID(sp.getString("userID", ""));
                app.setNickName(sp.getString("nickName", ""));
                app.setAvatarUrl(sp.getString("avatarUrl", ""));
                app.setSex(sp.getInt("sex", 1));
                app.setMobile(sp.getString("mobile", ""));
                app.setAddress(sp.getString("address", ""));
                app.setDevType(JSON.parseObject(sp.getString("devType", "")));
                // -1 marks "never stored". saveLogin stores addressId only together with a
                // non-empty address, so otherwise App keeps its own value.
                if (sp.getLong("addressId", -1) != -1) {
                    app.setAddressId(sp.getLong("addressId", -1));
                }
            }
        }
        // On recreation the fragment manager has already restored MainFragment, and loading it
        // again would add a second copy.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.view_main, MainFragment.newInstance());
        }
        mPresenter.init();

        // 添加手机锁屏广播
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // The same receiver is registered once per action, and the single unregisterReceiver call
        // in onDestroy removes all three registrations.
        registerReceiver(mBroadcastReceiver, intentFilter);
        IntentFilter intentFilter1 = new IntentFilter(Intent.ACTION_SCREEN_ON);
        registerReceiver(mBroadcastReceiver, intentFilter1);
        IntentFilter intentFilter3 = new IntentFilter(Intent.ACTION_USER_PRESENT);
        registerReceiver(mBroadcastReceiver, intentFilter3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emits the current connectivity on subscribe and again on each change. Results are
        // observed on the main thread because the handler calls the presenter.
        disposable = ReactiveNetwork.observeNetworkConnectivity(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    // Non-CONNECTED states do nothing. If the user is not logged in and the
                    // startup attempt has settled, the stored sessionID is refreshed. If the user
                    // is logged in to the app but LoginBusiness reports no IoT login, only the IoT
                    // login runs.
                    if (connectivity.state() == NetworkInfo.State.CONNECTED) {
                        if (!App.getInstance().isLogin() && !isFiristRefreshToken) {
                            String sessionID = getSharedPreferences("login", MODE_PRIVATE).getString("sessionID", "");
                            Log.e(TAG, "refreshTOken");
                            mPresenter.refreshToken(sessionID);
                        } else if (App.getInstance().isLogin() && !LoginBusiness.isLogin()) {
                            Log.e(TAG, "iotLogin");
                            mPresenter.iotLogin();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops reacting to network changes while paused; onResume subscribes afresh.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @SuppressLint("InlinedApi")
    private void initStatusBar() {
        // Runs only on API 23 and above, which the light status bar flag needs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = getWindow();
            // 取消状态栏、导航栏透明及全屏标志，再设置状态栏颜色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 修改状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            // Layout fullscreen and stable let the content extend under the transparent status
            // bar, and the light flag switches the bar icons to dark.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void initEventAndData() {
        // The ping address can be overridden with the mjk.ping system property.
        Uri ping = Uri.parse(System.getProperty("mjk.ping", "http://api.vendor.example/mag/user/ping.action"));
        // The walled-garden strategy counts the host as reachable only when it answers with the
        // Constants.httpResponse status. A URL without an explicit port gives getPort() == -1, so
        // Constants.port is used.
        single = ReactiveNetwork.checkInternetConnectivity(InternetObservingSettings.builder()
                .host(ping.toString())
                // The library dials this port, not the one in the URL.
                .port(ping.getPort() > 0 ? ping.getPort() : Constants.port)
                .httpResponse(Constants.httpResponse)
                .strategy(new WalledGardenInternetObservingStrategy())
                .build());
        // Runs once per creation. If the host is reachable, initLogin runs. If not, the flag is
        // cleared so that the next CONNECTED event in onResume performs the token refresh.
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    if (isConnected) {
                        initLogin();
                    } else {
                        isFiristRefreshToken = false;
                    }
                });
    }

    /**
     * Picks the first login step from the launching intent. The "pswLogin" extra means a password
     * login just happened, so only the IoT login runs; otherwise the stored sessionID is
     * refreshed. A null intent does nothing.
     */
    private void initLogin() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getBoolean("pswLogin", false)) {//使用密码登录首先阿里去登录
                //阿里云登录
                mPresenter.iotLogin();
                Log.e(TAG, "iotLogin1");
                // Cleared because no token refresh follows on this path; onResume may still
                // refresh later if App reports not logged in.
                isFiristRefreshToken = false;
            } else {
                //刷新令牌
                String sessionID = getSharedPreferences("login", MODE_PRIVATE).getString("sessionID", "");
                mPresenter.refreshToken(sessionID);
                Log.e(TAG, "refreshTOken1");
            }
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    // 获取到IotToken值，可调用连接Mobile方法
    @Override
    public void iotLoginInitListener() {
        // The result of getIoTCredential is not read here; the CONNECTED handler in connectMobile
        // reads the token with getIoTToken.
        IoTCredentialManage manage = IoTCredentialManageImpl.getInstance(App.getInstance());
        if (manage != null) {
            manage.getIoTCredential();
        }
        // Posted before the channel connects, so device lists refresh as soon as the IoT login
        // completes.
        RxBus.getDefault().post(new RefreshDevListEvent(true));
        connectMobile();
    }

    // mobile连接
    @Override
    public void connectMobile() {

        MobileConnectConfig config = new MobileConnectConfig();
        config.appkey = "YOUR_APP_KEY";
        config.securityGuardAuthcode = "YOUR_AUTH_CODE";
        config.autoSelectChannelHost = false;

        // Only the CONNECTED state acts. It binds the account and registers the downstream
        // listener in place of the one an earlier connect registered.
        MobileChannel.getInstance().startConnect(this, config, new IMobileConnectListener() {
            @Override
            public void onConnectStateChange(MobileConnectState state) {
                ALog.d(TAG, "onConnectStateChange(), state = " + state.toString());
                // 连接成功后绑定账号并监听下行消息
                if (state == MobileConnectState.CONNECTED) {
                    final IoTCredentialManage manage = IoTCredentialManageImpl.getInstance(App.getInstance());
                    if (manage != null) {
                        // Binding the IoT token lets pushes for this account's devices arrive on
                        // the channel. A failure is logged.
                        MobileChannel.getInstance().bindAccount(manage.getIoTToken(), new IMobileRequestListener() {
                            @Override
                            public void onSuccess(String code) {
                            }

                            @Override
                            public void onFailure(AError error) {
                                ALog.d(TAG, "bindAccount onFailure: " + error);
                            }
                        });
                        // Unregistering before registering the new listener keeps reconnects from
                        // piling up handlers that would each post every push.
                        MobileChannel.getInstance().unRegisterDownstreamListener(downstreamListener);
                        MobileChannel.getInstance().registerDownstreamListener(false, downstreamListener = new IMobileDownstreamListener() {
                            @Override
                            public void onCommand(String identify, String command) {
                                // A command that parses to null is dropped. For a properties push,
                                // deviceName is copied from the top level into "items", which is
                                // posted as DeviceDataEvent. For an events push, deviceName is
                                // copied into "value", which is posted as DeviceEventsEvent.
                                // Example: {"deviceName":"d1","items":{...}} on a topic ending in
                                // /thing/properties posts the items object with deviceName d1.
                                JSONObject jsonObject = JSON.parseObject(command);
                                if (jsonObject != null) {
                                    if (identify.endsWith("/thing/properties")) {
                                        String deviceName = jsonObject.getString("deviceName");
                                        JSONObject items = jsonObject.getJSONObject("items");
                                        items.put("deviceName", deviceName);
                                        RxBus.getDefault().post(new DeviceDataEvent(items));
                                    } else if (identify.endsWith("/thing/events")) {
                                        JSONObject value = jsonObject.getJSONObject("value");
                                        value.put("deviceName", jsonObject.getString("deviceName"));
                                        RxBus.getDefault().post(new DeviceEventsEvent(value));
                                    }
                                }
                            }

                            @Override
                            public boolean shouldHandle(String topic) {
                                // Accepts only the two topic suffixes that onCommand branches on.
                                return topic.endsWith("/thing/properties") || topic.endsWith("/thing/events");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * fragment栈与activity栈同步
     */
    @Override
    public void onBackPressedSupport() {
        // With more than one back-stack entry, the top fragment is popped. With only the root
        // left, a second press within WAIT_TIME finishes the activity. Example: presses at 0 and
        // 1500 ms exit; presses at 0 and 2500 ms show the toast again and restart the 2000 ms
        // window.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                finish();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void refreshToken(UserBean bean) {
        //刷新令牌成功，保存信息
        saveLogin(bean);
        // Settles the startup attempt, which lets onResume handle later refreshes.
        isFiristRefreshToken = false;
    }

    //缓存登录信息
    private void saveLogin(UserBean userBean) {
        //存储本地
        SharedPreferences.Editor edit = sp.edit();
        // Writes the user both into App and into the preferences under the same keys that the
        // onCreate restore reads.
        String userinfoPicture = userBean.getUserinfoPicture();
        String addressFullAddress = userBean.getAddressFullAddress();
        String devType = userBean.getDevType();
        // A non-empty picture name becomes a full URL under the images path; a null or empty name
        // is stored as is.
        if (userinfoPicture != null && userinfoPicture.length() > 0) {
            userinfoPicture = "http://api.vendor.example/mag/resources/images/" + userinfoPicture;
        }
        //保存状态
        App.getInstance().setLogin(true);
        App.getInstance().setSessionID(userBean.getToken());
        App.getInstance().setUserID(String.valueOf(userBean.getUserinfoId()));
        App.getInstance().setNickName(userBean.getUserinfoLoginName());
        App.getInstance().setAvatarUrl(userinfoPicture);
        App.getInstance().setSex(userBean.getUserinfoSex());
        App.getInstance().setMobile(userBean.getUserinfoMobile());
        App.getInstance().setDevType(JSON.parseObject(devType));
        // Address and addressId are written only for a non-empty address; otherwise any previously
        // stored address stays in place.
        if (addressFullAddress != null && addressFullAddress.length() > 0) {
            App.getInstance().setAddress(addressFullAddress);
            App.getInstance().setAddressId(Long.valueOf(userBean.getAddressId()));
            edit.putString("address", addressFullAddress);
            edit.putLong("addressId", Long.valueOf(userBean.getAddressId()));
        }

        edit.putString("sessionID", userBean.getToken());
        edit.putString("userID", String.valueOf(userBean.getUserinfoId()));
        edit.putString("nickName", userBean.getUserinfoLoginName());
        edit.putString("avatarUrl", userinfoPicture);
        edit.putInt("sex", userBean.getUserinfoSex());
        edit.putString("mobile", userBean.getUserinfoMobile());
        edit.putString("devType", devType);
        edit.putBoolean("isLogin", true);
        // apply writes in the background, which is enough because App already holds the values in
        // memory.
        edit.apply();
    }

    @Override
    public Resources getResources() {
        // Reapplies the AutoSize global density conversion every time resources are requested,
        // before returning them.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp = null;
        single = null;
        // Removes this activity's listener from the process-wide channel so pushes stop being
        // posted after it is destroyed.
        MobileChannel.getInstance().unRegisterDownstreamListener(downstreamListener);
        // 注销锁屏广播
        unregisterReceiver(mBroadcastReceiver);

    }

    //监听亮屏、锁屏和解锁广播，记录屏幕状态
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty action is ignored. Screen on and user present both mark the screen
            // open; screen off marks it closed.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    App.getInstance().setOpenScreen(true);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    App.getInstance().setOpenScreen(false);
                    break;
                case Intent.ACTION_USER_PRESENT:
                    App.getInstance().setOpenScreen(true);
                    break;
                default:
                    break;
            }
        }
    };


}
