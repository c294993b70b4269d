/*
 * Sends a phone number, code and type to the login service's verify-code check and reports the
 * outcome to a CodeCheckView. checkCode routes the request through the response transformer and
 * the inherited schedulers and lifecycle binding. It then dispatches to onCodeCheckResult or
 * onCodeCheckError and stores the Disposable in the shared collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.asurface.iview.CodeCheckView;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 校验验证码presenter
 */
public class CodeCheckPresenter extends BasePresenter {

    private CodeCheckView codeCheckView;

    public CodeCheckPresenter(Context context, CodeCheckView codeCheckView) {
        super(context);
        this.codeCheckView = codeCheckView;
    }

    /**
     * Success forwards the data as it is, which may be null. codeCheckView is used without a null
     * check, so it must be set whenever a result arrives.
     */
    private void onCodeCheckResult(ResponseBean<SuccessResponse> responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess()) {
                codeCheckView.onCodeChecked(responseBean.getData());
            } else {
                codeCheckView.onCheckError(responseBean.getMsg());
            }
        } else {
            codeCheckView.onCheckError("");
        }
    }

    /**
     * Every stream error, whatever its type, reaches the view as an empty message.
     */
    private void onCodeCheckError(Throwable throwable) throws Exception {
        codeCheckView.onCheckError("");
    }

    public void checkCode(String phone, String code, int type) {
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .checkVerifyCode(phone, code, type)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(this::onCodeCheckResult, this::onCodeCheckError);
        disposables.add(disposable);
    }
}
