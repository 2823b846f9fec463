/*
 * Holds process-wide state: a static instance handed out by getInstance, a lazily built
 * AppComponent graph, and mutable fields for the signed-in user's session and profile. onCreate
 * stores the instance first and then registers an IOALoginAdapter with LoginBusiness under the
 * "online" setting. getAppComponent passes that stored instance to AppModule, so it must not run
 * before onCreate. The user fields are plain fields with no synchronization, written through the
 * setters.
 */
package com.galtador.mjk.app;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.galtador.mjk.di.component.AppComponent;
import com.galtador.mjk.di.component.DaggerAppComponent;
import com.galtador.mjk.di.module.AppModule;
import com.galtador.mjk.di.module.HttpModule;
import com.galtador.mjk.feiyanSDK.IOALoginAdapter;

/**
 * 应用对象：当前用户信息、Dagger的AppComponent，启动时向IoT登录注册IOALoginAdapter
 */
public class App extends Application {

    /**
     * Set in onCreate; null until the framework has created the Application.
     */
    private static App instance;
    /**
     * Built by the first getAppComponent call and reused after that; onCreate resets it, so the
     * next call builds a fresh graph.
     */
    private static AppComponent appComponent;

    private boolean login;
    private String sessionID;
    private String userID;
    private String nickName;
    private String avatarUrl;
    private int sex;
    private String mobile;
    private JSONObject devType;
    private String address;
    private long addressId;
    /**
     * Starts true; only setOpenScreen changes it.
     */
    private boolean openScreen = true;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any getAppComponent call, since AppModule is built from this static
        // instance.
        instance = this;
        appComponent = null;
        LoginBusiness.init(this, new IOALoginAdapter(this), "online");
    }

    public static AppComponent getAppComponent() {
        // Precondition: onCreate has run, or AppModule receives a null instance.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDevType(JSONObject devType) {
        this.devType = devType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setOpenScreen(boolean openScreen) {
        this.openScreen = openScreen;
    }
}
