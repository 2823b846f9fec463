/*
 * Declares matching set and get methods for several boolean app flags and one int tab index. Each
 * value is written by its set method and read back through the matching get method; where the
 * values are stored is up to the implementation.
 */
package com.galtador.mjk.model.prefs;

public interface PreferencesHelper {

    /**
     * 无图模式
     */
    void setNoImageState(boolean state);

    boolean getNoImageState();

    /**
     * 夜间模式
     */
    void setNightModeState(boolean state);

    boolean getNightModeState();

    /**
     * Like setLikePoint and setManagerPoint, this takes a boolean showPoint; getVersionPoint reads
     * it back.
     */
    void setVersionPoint(boolean showPoint);

    boolean getVersionPoint();

    /**
     * 收藏点
     */
    void setLikePoint(boolean showPoint);

    boolean getLikePoint();

    /**
     * 管家点
     */
    void setManagerPoint(boolean showPoint);

    boolean getManagerPoint();

    /**
     * 自动缓存开关
     */
    void setAutoCacheState(boolean isAuto);

    boolean getAutoCacheState();

    /**
     * Tab
     */
    void setCurrentItem(int currentItem);

    int getCurrentItem();
}
