/*
 * Serves the password screen with two independent requests to LoginModel, each with its own
 * response and error handler. resetPassword calls resetPasswordByCode with phone, code and
 * password and passes the LoginResponse data to onPasswordSet. login calls setPassword with phone
 * and password and signals onPasswordReset without data. Every failure path of both requests ends
 * in onPasswordError, with the server message only when a non-successful response is present.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.asurface.iview.SetPasswordView;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class SetPasswordPresenter extends BasePresenter
{

    private SetPasswordView view;

    public SetPasswordPresenter(Context context, SetPasswordView view)
    {
        super(context);
        this.view = view;
    }

    public void resetPassword(String phoneNum, String code, String passWord)
    {
        // This chain has no lifecycle binding, so only the base presenter's disposables can end it
        // early.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .resetPasswordByCode(phoneNum, code, passWord)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBean -> handleSetPasswordResponse(responseBean),
                        throwable -> handleSetPasswordError(throwable));
        disposables.add(disposable);
    }

    private void handleSetPasswordResponse(ResponseBean response) throws Exception
    {
        if (response != null)
        {
            if (response.isSuccess())
            {
                // On success the data is cast to LoginResponse and passed on without a null check.
                view.onPasswordSet((LoginResponse) response.getData());
            } else
            {
                view.onPasswordError(response.getMsg());
            }
        } else
        {
            view.onPasswordError("");
        }
    }

    private void handleSetPasswordError(Throwable throwable) throws Exception
    {
        // The throwable is discarded and the view gets an empty message.
        view.onPasswordError("");
    }

    public void login(String phoneNum, String passWord)
    {
        // Despite the method name, this calls the setPassword endpoint with the phone number and
        // password.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .setPassword(phoneNum, passWord)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleLoginResponse(responseBean),
                        throwable -> handleLoginError(throwable));
        disposables.add(disposable);
    }

    private void handleLoginResponse(ResponseBean response) throws Exception
    {
        if (response != null)
        {
            if (response.isSuccess())
            {
                // Success carries no data to the view; only the signal is sent.
                view.onPasswordReset();
            } else
            {
                view.onPasswordError(response.getMsg());
            }
        } else
        {
            view.onPasswordError("");
        }
    }

    private void handleLoginError(Throwable throwable) throws Exception
    {
        // As with the reset request, network errors reach the view with an empty message.
        view.onPasswordError("");
    }

}
