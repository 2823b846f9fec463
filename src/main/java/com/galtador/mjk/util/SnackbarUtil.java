/*
 * Shows a Snackbar anchored to the given view, with either a long or a short display time.
 */
package com.galtador.mjk.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 界面提醒自动隐藏工具类
 */

public class SnackbarUtil {

    public static void show(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();

    }

    public static void showShort(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
