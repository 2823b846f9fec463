/*
 * Gathers app-wide constants in one class, including shared-preference key names, server path
 * pieces, paging and timing numbers, and storage paths. Most values are compile-time literals. The
 * three PATH_ values are instead computed once in a static block when the class is first used,
 * from the app's cache directory and external storage root.
 */
package com.galtador.mjk.app;

import android.os.Environment;

import java.io.File;

/**
 * The three PATH_ fields are final but not literals, so they are not inlined at compile time;
 * reading any of them triggers the static block.
 */
public class Constants {
    /**
     * Authority string for a file provider; it must equal the authority declared for that
     * provider, or URIs built with it will not resolve.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.homesmartcenter.topz.fileprovider";
    public static final String MM_Event = "/thing/events";
    public static final String MM_Properties = "/thing/properties";
    public static final String PATH_CACHE;
    public static final String PATH_DATA;
    public static final String PATH_SDCARD;
    /**
     * SP_-prefixed names below are keys for stored preference values; the ones without that prefix
     * are free-standing flags and names.
     */
    public static final String PswLogin = "pswLogin";
    public static final String RemoveSp = "removeSp";
    public static final String SP_AUTO_CACHE = "auto_cache";
    public static final String SP_Address = "address";
    public static final String SP_AddressId = "addressId";
    public static final String SP_AvatarUrl = "avatarUrl";
    public static final String SP_CURRENT_ITEM = "current_item";
    public static final String SP_DevType = "devType";
    public static final String SP_IsLogin = "isLogin";
    public static final String SP_LIKE_POINT = "like_point";
    public static final String SP_MANAGER_POINT = "manager_point";
    public static final String SP_Mobile = "mobile";
    public static final String SP_NIGHT_MODE = "night_mode";
    public static final String SP_NO_IMAGE = "no_image";
    public static final String SP_Name_Dialog = "dialog";
    public static final String SP_Name_Login = "login";
    public static final String SP_NickName = "nickName";
    public static final String SP_SessionID = "sessionID";
    public static final String SP_Sex = "sex";
    public static final String SP_UserID = "userID";
    public static final String SP_VERSION_POINT = "version_point";
    /**
     * Numeric code compared against server replies to detect an expired token, kept apart from the
     * HTTP status in httpResponse.
     */
    public static final int TOKEN_EXPIRE = 4001;
    public static final int TYPE_ZHIHU = 101;
    public static final String appkey = "YOUR_APP_KEY";
    public static final String host = "http://www.vendor.example/mag/";
    /**
     * The HTTP status code for success, 200.
     */
    public static final int httpResponse = 200;
    public static final String images = "images/";
    public static final int initialInterval = 0;
    public static final int interval = 2000;
    public static final String iotValue = "value";
    public static final String messageType = "device";
    public static final String networkError = "网络连接出现一些问题";
    public static final int pageSize = 20;
    /**
     * 80 is the default HTTP port, which matches the http scheme of host.
     */
    public static final int port = 80;
    /**
     * These fragments end in a slash so they can be appended straight after host, for example host
     * + product.
     */
    public static final String product = "product/";
    public static final String resources = "resources/";
    public static final String tab_feiyan = "feiyan/";
    public static final String tab_user = "user/";
    public static final int timeout = 2000;
    public static final String type = "NOTICE";

    static {
        PATH_DATA = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
        // Depends on PATH_DATA being assigned on the line above; for a cache dir of /x/cache,
        // PATH_DATA is /x/cache/data and PATH_CACHE is /x/cache/data/NetCache.
        PATH_CACHE = PATH_DATA + "/NetCache";
        // Built under the external storage root as root/sampledev/GeekNews, using File.separator
        // between parts.
        PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sampledev" + File.separator + "GeekNews";
    }
}
