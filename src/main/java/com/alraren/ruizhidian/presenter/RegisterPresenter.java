/*
 * Sends a phone number and password to the register endpoint and reports the outcome to
 * RegisterView. The request runs through ResponseTransformer, the base presenter's schedulers and
 * the activity lifecycle binding. A successful response goes to onRegisterResponse; every other
 * outcome ends in onRegisterError, and the subscription is kept in disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.RegisterModel;
import com.alraren.ruizhidian.asurface.iview.RegisterView;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter {

    private RegisterView view;

    public RegisterPresenter(Context context, RegisterView view) {
        super(context);
        this.view = view;
    }

    public void register(String phone, String password) {
        // phone and password are sent as given; the presenter does no validation before the
        // request.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(RegisterModel.class)
                .register(phone, password)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleRegisterResponse(responseBean),
                        throwable -> handleRegisterError(throwable));
        disposables.add(disposable);
    }

    private void handleRegisterResponse(ResponseBean response) throws Exception {
        if (response != null) {
            if (response.isSuccess()) {
                // The whole ResponseBean is handed over rather than its data, so the view reads
                // any payload itself.
                view.onRegisterResponse(response);
            } else {
                view.onRegisterError(response.getMsg());
            }
        } else {
            // A null response is reported with an empty message.
            view.onRegisterError("");
        }
    }

    private void handleRegisterError(Throwable throwable) throws Exception {
        // The throwable is treated as an ApiException, and only its message is forwarded.
        ApiException apiException = (ApiException) throwable;
        view.onRegisterError(apiException.getMessage());
    }

}
