/*
 * Supplies app-wide singletons: the App handed in at construction, each helper interface bound to
 * a concrete class that Dagger builds and passes in, and a DataManager assembled from three of
 * those helpers.
 */
package com.galtador.mjk.di.module;

import com.galtador.mjk.app.App;
import com.galtador.mjk.model.DataManager;
import com.galtador.mjk.model.db.DBHelper;
import com.galtador.mjk.model.db.RealmHelper;
import com.galtador.mjk.model.http.HttpHelper;
import com.galtador.mjk.model.http.IoTHelper;
import com.galtador.mjk.model.http.IoTHelperImpl;
import com.galtador.mjk.model.http.RetrofitHelper;
import com.galtador.mjk.model.prefs.ImplPreferencesHelper;
import com.galtador.mjk.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final App application;

    /**
     * The module must be constructed with the running App before the component is built, because
     * provideApplicationContext only returns this stored reference.
     */
    public AppModule(App application){
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext(){
        return application;
    }

    /**
     * Returning the injected implementation unchanged binds the interface to that class; DBHelper,
     * IoTHelper and PreferencesHelper follow the same pattern.
     */
    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper httpHelper){
        return httpHelper;
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(RealmHelper realmHelper){
        return realmHelper;
    }

    @Provides
    @Singleton
    IoTHelper provideIoTHelper(IoTHelperImpl ioTHelper) { return ioTHelper; }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper preferencesHelper){
        return  preferencesHelper;
    }

    /**
     * Takes interface types, so swapping an implementation needs a change only in the matching
     * provide method above.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper,PreferencesHelper preferencesHelper, IoTHelper ioTHelper) {
        return new DataManager(httpHelper,preferencesHelper,ioTHelper);
    }

}
