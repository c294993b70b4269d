/*
 * Success passes the whole ResponseBean wrapping a RegisterBean rather than the bare bean; failure
 * passes only a message.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.RegisterBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

public interface RegisterView {
    void onRegisterResponse(ResponseBean<RegisterBean> response);

    void onRegisterError(String message);
}
