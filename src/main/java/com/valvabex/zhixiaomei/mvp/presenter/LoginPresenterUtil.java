/*
 * Sets the phone on the user, stores the user in the shared Config, then saves the phone with the
 * flag true as login info.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.Config;
import com.valvabex.zhixiaomei.bean.User;

public class LoginPresenterUtil {

    public static void saveUserInfo(User user, String phone, String vode) {
        //保存用户信息到本地
        user.setPhone(phone);
        Config.getInstance().setUser(user);
        Config.getInstance().saveLoginInfo(phone, true);
    }
}
