/*
 * Reads the signed-in user's id from private SharedPreferences on every call and returns null when
 * no id has been stored.
 */
package com.welroto.app.manager;

import android.content.Context;

import com.welroto.app.App;

public class UserManager {

    /**
     * 登录后用户信息保存的 SharedPreferences 及其 key
     */
    public static final String PREFS = "user";
    public static final String KEY_USER_ID = "userId";

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public String getUserid() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_USER_ID, null);
    }
}
