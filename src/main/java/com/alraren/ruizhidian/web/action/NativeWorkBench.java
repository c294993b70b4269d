/*
 * Serves as a JavaScript bridge for a workbench page. One call closes the hosting screen, casting
 * the stored context to FragmentActivity, so the context must be one. The other call posts a
 * logout event and then a token-expired event, in that order, and leaves the page open. The json
 * arguments of both calls are ignored.
 */
package com.alraren.ruizhidian.web.action;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.TokenExpiredEvent;

import org.greenrobot.eventbus.EventBus;

public class NativeWorkBench {
    private Context context;

    public NativeWorkBench(Context context) {
        this.context = context;
    }

    /**
     * 操作完成返回APP
     */
    @JavascriptInterface
    public void workbenchCallBackApp(String json) {
        ((FragmentActivity) context).finish();
    }

    /**
     * token过期退出登录
     */
    @JavascriptInterface
    public void workbenchCallLogout(String json) {
        // Logout is posted before the token-expired notice, so subscribers see the session ended
        // before handling the expiry.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGOUT));
        EventBus.getDefault().post(new TokenExpiredEvent());
    }


}
