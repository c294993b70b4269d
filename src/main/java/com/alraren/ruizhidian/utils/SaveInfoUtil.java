/*
 * Stores login and user data in SharedPreferenceUtil under fixed keys that other code reads back.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.bean.UserInformation;
import com.google.gson.Gson;

public class SaveInfoUtil {
    public static void saveLoginInfo(String token, String userId, String account,boolean isWeiXinLogin){
        SharedPreferenceUtil.putString("token",token);
        SharedPreferenceUtil.putString("userId",userId);
        SharedPreferenceUtil.putString("remember_number",account);
        SharedPreferenceUtil.putBoolean("is_weixin_login",isWeiXinLogin);
    }
    /**
     * A null bean is ignored. Otherwise the bean is set as the current UserInformation and also
     * stored as JSON under "userInfo".
     */
    public static void saveUserInfo(UserInformation userInforBean) {
        if (userInforBean!=null) {
            UserInformation.setUserInformation(userInforBean);
            Gson gson = new Gson();
            SharedPreferenceUtil.putString("userInfo",gson.toJson(userInforBean));
        }
    }
}
