/*
 * Starts the page an Intent describes from the application Context, which requires
 * FLAG_ACTIVITY_NEW_TASK. With clearTask it also adds FLAG_ACTIVITY_CLEAR_TASK, so the new page
 * replaces the existing task.
 */
package com.welroto.app.core;

import android.content.Intent;

import com.welroto.app.App;

public class Navigator {

    private static final Navigator instance = new Navigator();

    public static Navigator getInstance() {
        return instance;
    }

    /**
     * 打开路由对应的页面；clearTask 时清掉原来的页面栈，flags 附加到 Intent 上
     */
    public void navigate(Intent route, boolean clearTask, int flags) {
        route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        if (clearTask)
            route.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getContext().startActivity(route);
    }
}
