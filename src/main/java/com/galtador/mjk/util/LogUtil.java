package com.galtador.mjk.util;

import com.orhanobut.logger.Logger;

/**
 * logger输出的封装类,通过开关的控制，全部隐藏输出
 *
 */
public class LogUtil {
    //log开关 ，通过改变isDebug将log信息隐藏/显示
    public static boolean isDebug;

    //应用默认的tag
    private static final String TAG = "com.homesmartcenter.topz";

    /**
     * e信息.
     *
     * @param message 信息
     */
    public static void e(String tag, Object message) {
        if (isDebug)
            Logger.e(tag, message);
    }

    /**
     * e信息.
     *
     * @param message 信息
     */
    public static void e(Object message) {
        // Uses the fixed default TAG.
        e(TAG, message);
    }

    /**
     * w信息.
     *
     * @param message 信息
     */
    public static void w(String tag, Object message) {
        if (isDebug)
            Logger.w(tag, message);
    }

    /**
     * w信息.
     *
     * @param message 信息
     */
    public static void w(Object message) {
        w(TAG, message);
    }


    /**
     * d信息.
     *
     * @param message 信息
     */
    public static void d(String message) {
        // Unlike e and w, d and i take no tag argument.
        if (isDebug)
            Logger.d(message);
    }

    /**
     * i信息.
     *
     * @param message 信息
     */
    public static void i(String message) {
        if (isDebug)
            Logger.i(message);
    }

}
