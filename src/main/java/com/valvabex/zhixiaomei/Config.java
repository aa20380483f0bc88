package com.valvabex.zhixiaomei;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvabex.zhixiaomei.bean.User;

/**
 * The signed-in state: the user record (kept in the data cache by User.save) and the login info
 * (phone and logged-in flag) in the "config" preferences.
 */
public class Config {
    private static final String PREFS = "config";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_LOGIN = "isLogin";
    private static final Config INSTANCE = new Config();

    private Config() {
    }

    public static Config getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the user as the current one.
     */
    public void setUser(User user) {
        user.save();
    }

    /**
     * Remembers the phone used to log in and whether the user is logged in.
     */
    public void saveLoginInfo(String phone, boolean isLogin) {
        prefs().edit().putString(KEY_PHONE, phone).putBoolean(KEY_LOGIN, isLogin).apply();
    }

    /**
     * Logs out: the logged-in flag is cleared, the last phone is kept.
     */
    public void exit() {
        prefs().edit().putBoolean(KEY_LOGIN, false).apply();
    }

    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
