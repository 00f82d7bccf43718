/*
 * Holds the integer codes that label requests and the reply messages they produce.
 */
package com.welroto.app.core;

public class RequestCodes {

    /**
     * 电费券订单列表
     */
    public static final int GET_POWER = 1;
}
