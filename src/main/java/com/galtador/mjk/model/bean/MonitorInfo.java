package com.galtador.mjk.model.bean;

/**
 * 监测终端显示的宽度信息
 */
public class MonitorInfo {
    /**
     * These fields are static, so every reader in the process shares one value.
     */
    public static int Width;//终端宽度
    public static int Height;//终端高度
    public static double WidthRate;//终端宽高比
}
