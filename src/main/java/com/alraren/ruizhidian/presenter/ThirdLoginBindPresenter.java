/*
 * Binds a third-party login account to a phone number. bindThirdLogin sends the phone number,
 * verification code, dkaUserId and thirdType. The result goes to the view as onBindSuccess with
 * the LoginResponse, or as onBindError with a message.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.asurface.iview.ThirdLoginBindView;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class ThirdLoginBindPresenter extends BasePresenter {
    private ThirdLoginBindView view;

    public ThirdLoginBindPresenter(Context context,ThirdLoginBindView view) {
        super(context);
        this.view = view;
    }

    /**
     * A null bean reports an error with an empty message; an unsuccessful bean reports its own
     * message.
     */
    private void onLoginResult(ResponseBean bean) throws Exception{
        if(bean != null ){
            if(bean.isSuccess()){
                view.onBindSuccess((LoginResponse) bean.getData());
            }else{
                view.onBindError(bean.getMsg());
            }
        }else{
            view.onBindError("");
        }
    }

    private void onLoginError(Throwable throwable) throws Exception{
        // Treats the error as an ApiException and passes its message to the view.
        view.onBindError(((ApiException)throwable).getMessage());
    }



    public void bindThirdLogin(String phoneNum,String verifyCode,String dkaUserId,int thirdType){

        // Bound to the screen's lifecycle and kept in disposables, so the request is cut off when
        // that lifecycle ends.
        Disposable disposable = NetWorkManager.getInstance().getService(LoginModel.class)
                .bindPhone(phoneNum,verifyCode,dkaUserId,thirdType)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers()).
                compose(lifecycleProvider.bindToLifecycle())
                .subscribe(this::onLoginResult,this::onLoginError);
        disposables.add(disposable);

    }
}
