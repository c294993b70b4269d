/*
 * Asks the login service to send a verification code to a phone number and reports to a CodeView
 * whether it was sent. requestCode routes the call through the response transformer and the
 * inherited schedulers and lifecycle binding. It then dispatches to onCodeResult or onCodeError
 * and keeps the Disposable in the shared collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.asurface.iview.CodeView;
import com.alraren.ruizhidian.bean.CodeResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 验证码相关Presenter
 */
public class CodePresenter extends BasePresenter {

    /**
     * These values are passed by callers as the type argument of requestCode and are forwarded
     * unchanged to sendVerifyCode. They are not final, so code elsewhere can reassign them at
     * runtime.
     */
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    public static int TYPE_4 = 4;
    public static int TYPE_5 = 5;
    public static int TYPE_11 = 11;

    private CodeView codeView;

    public CodePresenter(Context context, CodeView codeView) {
        super(context);
        this.codeView = codeView;
    }

    /**
     * Success forwards data that may be null, a failed bean forwards its message, and a null bean
     * gives an empty string.
     */
    private void onCodeResult(ResponseBean<CodeResponse> responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess()) {
                codeView.onCodeSent(responseBean.getData());
            } else {
                codeView.onCodeError(responseBean.getMsg());
            }
        } else {
            codeView.onCodeError("");
        }
    }

    /**
     * The Throwable's details are dropped, and the view always gets an empty message.
     */
    private void onCodeError(Throwable throwable) throws Exception {
        codeView.onCodeError("");
    }

    //请求发送验证码
    public void requestCode(String phone,int type) {
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .sendVerifyCode(phone, type)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(this::onCodeResult, this::onCodeError);
        disposables.add(disposable);
    }
}
