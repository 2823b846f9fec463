package com.galtador.mjk.di.component;

import com.galtador.mjk.app.App;
import com.galtador.mjk.di.module.AppModule;
import com.galtador.mjk.di.module.HttpModule;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.db.RealmHelper;
import com.galtador.mjk.model.http.RetrofitHelper;
import com.galtador.mjk.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 管理一个或者多个Module
 */
@Singleton
@Component(modules = {AppModule.class,HttpModule.class})
public interface AppComponent {
    App getContext();  // 提供App的Context

    // One DataManager per component; fragment components take theirs from here.
    DataManager getDataManager(); //数据中心
    // DaggerAppComponent returns a new instance of these three on every call.
    RetrofitHelper retrofitHelper();  // 提供http的帮助类
    RealmHelper realmHelper(); // 提供数据库帮助类
    ImplPreferencesHelper preferencesHelper(); // 提供sp帮助类
}
