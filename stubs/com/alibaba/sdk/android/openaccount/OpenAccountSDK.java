package com.alibaba.sdk.android.openaccount;

// Stand-in for Alibaba's OpenAccount SDK (not served by any registry): OpenAccountSDK, the service lookup.

public class OpenAccountSDK {
    private static final OpenAccountService SERVICE = new OpenAccountService();

    public static <T> T getService(Class<T> type) {
        return type.isInstance(SERVICE) ? type.cast(SERVICE) : null;
    }
}
