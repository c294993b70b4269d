/*
 * Callback that receives loaded user information, or an error message text instead.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.UserInformation;

public interface UserInfoGetView {

    void showUserInfo(UserInformation info);

    void showError(String msg);

}
