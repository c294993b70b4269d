/*
 * Logs the user out in two steps. If the is_weixin_login preference is set, it first clears the
 * WeChat authorization; it then sends the device id and the hasKick value to the server's logout
 * endpoint. The outcome is reported through LogoutView. The context given to logout must be a
 * BaseActivity, because it is cast in order to dismiss the loading indicator.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.asurface.iview.LogoutView;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LogoutPresenter extends BasePresenter {

    private LogoutView view;

    public LogoutPresenter(Context context, LogoutView view) {
        super(context);
        this.view = view;
    }

    // ======================== 页面流程方法 ========================

    /**
     * 退出登录主入口（微信退出 + 远程登出）
     */
    public void logout(Context context, String hasKick) {
        boolean isWeixinLogin = SharedPreferenceUtil.getBoolean("is_weixin_login", false);
        if (isWeixinLogin) {
            ThirdLoginUtil authUtil = new ThirdLoginUtil();
            // The remote logout runs only from onComplete. If clearing WeChat auth fails or is
            // cancelled, no server request is made and loading is not dismissed here.
            authUtil.clearWxAuth(context, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                    // dismissLoading runs before the request starts, so the indicator is gone
                    // while the server call is still in progress.
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.dismissLoading();
                    logoutRemote(hasKick);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int i) {
                }
            });
        } else {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.dismissLoading();
            logoutRemote(hasKick);

        }
    }

    /**
     * hasKick is passed through unchanged together with the device id from DeviceUtils; the call
     * is bound to the activity lifecycle and tracked in disposables.
     */
    private void logoutRemote(String hasKick) {

        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .logout(DeviceUtils.getOrCreateDeviceId(), hasKick)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(this::handleLogoutResult, this::handleLogoutError);

        disposables.add(disposable);
    }

    private void handleLogoutResult(ResponseBean bean) throws Exception {
        // A null bean or a thrown error gives an empty message; a failed response passes the
        // server's msg.
        if (bean != null) {
            if (bean.isSuccess()) {
                view.onLogoutSuccess();
            } else {
                view.onLogoutError(bean.getMsg());
            }
        } else {
            view.onLogoutError("");
        }
    }

    private void handleLogoutError(Throwable ex) throws Exception {
        view.onLogoutError("");

    }
}
