/*
 * Maps route names to Intents. Only "GoMain" is known; it gives a launcher intent limited to this
 * package, and any other name gives null.
 */
package com.welroto.app.core;

import android.content.Intent;

import com.welroto.app.App;

public class RouteCodes {

    /**
     * 请求的结果以请求码作为 Message.what 回到请求方
     */
    public static final int MSG_GET_POWER = RequestCodes.GET_POWER;

    /**
     * 路由名对应的页面，"GoMain" 是首页（启动页）
     */
    public static Intent route(String name) {
        if ("GoMain".equals(name)) {
            return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(App.getContext().getPackageName());
        }
        return null;
    }
}
