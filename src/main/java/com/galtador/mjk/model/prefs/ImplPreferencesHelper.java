/*
 * Keeps each setting as a boolean or an int under a Constants key in one private SharedPreferences
 * file. Setters write through apply, so getters see the change at once while the disk write
 * happens in the background. Getters return a default for keys never written. Construction needs
 * App.getInstance, so the helper can only be built after App.onCreate.
 */
package com.galtador.mjk.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtador.mjk.app.App;
import com.galtador.mjk.app.Constants;

import javax.inject.Inject;

/**
 * PreferencesHelper over the app's SharedPreferences file "settings".
 */
public class ImplPreferencesHelper implements PreferencesHelper {

    private static final String SP_NAME = "settings";

    private final SharedPreferences mSPrefs;

    @Inject
    public ImplPreferencesHelper() {
        // Opened once per helper; App's instance is null before App.onCreate runs.
        mSPrefs = App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setNoImageState(boolean state) {
        // Each setter opens its own edit; apply does not block the calling thread.
        mSPrefs.edit().putBoolean(Constants.SP_NO_IMAGE, state).apply();
    }

    @Override
    public boolean getNoImageState() {
        return mSPrefs.getBoolean(Constants.SP_NO_IMAGE, false);
    }

    @Override
    public void setNightModeState(boolean state) {
        mSPrefs.edit().putBoolean(Constants.SP_NIGHT_MODE, state).apply();
    }

    @Override
    public boolean getNightModeState() {
        return mSPrefs.getBoolean(Constants.SP_NIGHT_MODE, false);
    }

    @Override
    public void setVersionPoint(boolean showPoint) {
        mSPrefs.edit().putBoolean(Constants.SP_VERSION_POINT, showPoint).apply();
    }

    @Override
    public boolean getVersionPoint() {
        return mSPrefs.getBoolean(Constants.SP_VERSION_POINT, false);
    }

    @Override
    public void setLikePoint(boolean showPoint) {
        mSPrefs.edit().putBoolean(Constants.SP_LIKE_POINT, showPoint).apply();
    }

    @Override
    public boolean getLikePoint() {
        return mSPrefs.getBoolean(Constants.SP_LIKE_POINT, false);
    }

    @Override
    public void setManagerPoint(boolean showPoint) {
        mSPrefs.edit().putBoolean(Constants.SP_MANAGER_POINT, showPoint).apply();
    }

    @Override
    public boolean getManagerPoint() {
        return mSPrefs.getBoolean(Constants.SP_MANAGER_POINT, false);
    }

    @Override
    public void setAutoCacheState(boolean isAuto) {
        mSPrefs.edit().putBoolean(Constants.SP_AUTO_CACHE, isAuto).apply();
    }

    @Override
    public boolean getAutoCacheState() {
        // Defaults to true, unlike the boolean flags above, which default to false.
        return mSPrefs.getBoolean(Constants.SP_AUTO_CACHE, true);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        mSPrefs.edit().putInt(Constants.SP_CURRENT_ITEM, currentItem).apply();
    }

    @Override
    public int getCurrentItem() {
        // Returns 0 when nothing has been saved yet.
        return mSPrefs.getInt(Constants.SP_CURRENT_ITEM, 0);
    }
}
