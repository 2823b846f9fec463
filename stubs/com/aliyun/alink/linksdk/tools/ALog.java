package com.aliyun.alink.linksdk.tools;

// Stand-in for the Aliyun IoT SDK (not served by any registry): ALog, logging through android.util.Log.

import android.util.Log;

public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
