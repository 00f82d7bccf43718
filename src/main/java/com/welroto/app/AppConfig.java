/*
 * Holds settings for the whole process; callers read the fields each time they need them, so a
 * change takes effect from the next read.
 */
package com.welroto.app;

public class AppConfig {

    /**
     * 记录的状态栏总高度；0 时各页面保留布局里的高度
     */
    public static int statusBarHeight = 0;

    /**
     * 订单服务器地址，默认是本机上 stubs/ 里的订单服务
     */
    public static String baseUrl = "http://localhost:8086/";
}
