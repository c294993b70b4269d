/*
 * Runs the login requests for a verification code, a password and WeChat tokens. Each goes through
 * ResponseTransformer and the BasePresenter schedulers, is bound to the activity lifecycle and is
 * tracked in disposables. On success the LoginResponse is handed to LoginView and then the
 * is_logged_in preference is set. loadUser fetches user info and discards both its outcomes.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.asurface.iview.LoginView;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter {

    private final LoginView view;

    public LoginPresenter(Context context, LoginView view) {
        super(context);
        this.view = view;
    }

    // ======================== 业务方法（按登录功能分组）========================

    /**
     * 获取用户信息，结果不做处理
     */
    public void loadUser(String uid) {
        // Not bound to the activity lifecycle; only clearing disposables stops it.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .fetchUserInfo(uid)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(LoginPresenter::checkLoginResult, LoginPresenter::ignoreError);

        disposables.add(disposable);
    }

    /**
     * 手机号 + 密码登录
     */
    public void loginByPassword(String phone, String password) {
        // Sends the phone, the password and the device id from DeviceUtils.getOrCreateDeviceId
        // through the resetForgetPassword endpoint.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .resetForgetPassword(phone, password, DeviceUtils.getOrCreateDeviceId())
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(this::handlePasswordLoginResult, this::handlePasswordLoginError);

        disposables.add(disposable);
    }

    // ======================== 页面流程方法 ========================

    public void loginByCode(String phone, String code) {
        // Phone and code go to verifyForgetCode, and the results go to handleLoginResult.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .verifyForgetCode(phone, code)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(this::handleLoginResult, this::handleLoginError);

        disposables.add(disposable);
    }

    public void loginByThirdParty(String accessToken, String refreshToken, String unionId, String openId) {
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .loginWeChat(accessToken, refreshToken, unionId, openId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(this::handleThirdLoginResult, this::handleThirdLoginError);

        disposables.add(disposable);
    }

    /**
     * The is_logged_in flag is written after onLoginSuccess returns, so code run inside that
     * callback still reads the old value. A failure response passes both msg and code; a null bean
     * gives an empty message.
     */
    private void handleLoginResult(ResponseBean bean) throws Exception {
        if (bean != null) {
            if (bean.isSuccess()) {
                view.onLoginSuccess((LoginResponse) bean.getData());
                SharedPreferenceUtil.putBoolean("is_logged_in", true);
            } else {
                view.onLoginFailed(bean.getMsg(), bean.getCode());
            }
        } else {
            view.onLoginError("");
        }
    }

    /**
     * Requires the error to be an ApiException, whose message is passed to the view.
     */
    private void handleLoginError(Throwable ex) throws Exception {
        ApiException e = (ApiException) ex;
        view.onLoginError(e.getMessage());
    }

    private void handlePasswordLoginResult(ResponseBean bean) throws Exception {
        if (bean != null) {
            if (bean.isSuccess()) {
                view.onLoginSuccess((LoginResponse) bean.getData());
                SharedPreferenceUtil.putBoolean("is_logged_in", true);
            } else {
                view.onLoginFailed(bean.getMsg(), bean.getCode());
            }
        } else {
            view.onLoginError("");
        }
    }

    /**
     * Unlike the code and WeChat paths, any password-login error reports an empty message instead
     * of the exception's message.
     */
    private void handlePasswordLoginError(Throwable ex) throws Exception {
        view.onLoginError("");
    }

    /**
     * Success calls onLoginResponse rather than onLoginSuccess, and a failure response passes only
     * msg, through onLoginError.
     */
    private void handleThirdLoginResult(ResponseBean bean) throws Exception {
        if (bean != null) {
            if (bean.isSuccess()) {
                view.onLoginResponse((LoginResponse) bean.getData());
                SharedPreferenceUtil.putBoolean("is_logged_in", true);
            } else {
                view.onLoginError(bean.getMsg());
            }
        } else {
            view.onLoginError("");
        }
    }

    private void handleThirdLoginError(Throwable ex) throws Exception {
        ApiException e = (ApiException) ex;
        view.onLoginError(e.getMessage());
    }

    private static void checkLoginResult(ResponseBean bean) throws Exception {
        if (bean != null && bean.isSuccess()) {

        }
    }

    private static void ignoreError(Throwable t) throws Exception {

    }
}
