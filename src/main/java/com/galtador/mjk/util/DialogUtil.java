/*
 * Shows a short toast on the application context, so it needs no activity at hand.
 */
package com.galtador.mjk.util;

import android.widget.Toast;

import com.galtador.mjk.app.App;

/**
 * 提示信息：以Toast显示
 */
public class DialogUtil {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
