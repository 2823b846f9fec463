package com.galtador.mjk.util;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * A mainland China mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
