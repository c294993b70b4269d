/*
 * Fetches the user's profile from the UserInfoModel service and passes the outcome to a
 * UserInfoGetView. Each request runs through the response transformer, then the scheduler
 * provider, then the lifecycle binding inherited from BasePresenter, and only then subscribes.
 * requestUserInfo sends results to this presenter's own handlers. subscribeUserInfo instead lets
 * the caller supply its own observer.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.UserInfoModel;
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class UserInfoGetPresenter extends BasePresenter {
    private UserInfoGetView view;

    public UserInfoGetPresenter(Context context, UserInfoGetView view) {
        super(context);
        this.view = view;
    }


    public void loadUserInfo() {
        // The default request passes "1" as the hasKick flag.
        requestUserInfo("1");
    }

    public void requestUserInfo(String hasKick) {
        Disposable disposable = NetWorkManager.getInstance().getService(UserInfoModel.class).getUserInfo(hasKick)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(response -> {
                            hanlerUserInfoResp(response);
                        }, throwable -> handlerUserError(throwable)
                );
        // Kept in the base class's disposables so the request can be disposed together with the
        // presenter.
        disposables.add(disposable);
    }

    private void hanlerUserInfoResp(ResponseBean<UserInformation> response) throws Exception {
        // A null response and a non-success response both end in showError; the null case sends an
        // empty message.
        if (response != null) {
            if (response.isSuccess()) {//判断返回数据是否成功
                view.showUserInfo(response.getData());
            } else {
                view.showError(response.getMsg());
            }
        } else {
            // 返回数据为空时提示msg信息
            view.showError("");
        }
    }

    private void handlerUserError(Throwable throwable) throws Exception {
        // The error is read as an ApiException to get the message shown to the user.
        ApiException apiException = (ApiException) throwable;
        view.showError(apiException.getMessage());
    }

    public void subscribeUserInfo(String hasKick, BaseObserver<UserInformation> baseObserver) {
        // This is the same chain as requestUserInfo, but the subscription is not added to
        // disposables; only the lifecycle binding and the caller's observer govern its lifetime.
        NetWorkManager.getInstance().getService(UserInfoModel.class).getUserInfo(hasKick)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(baseObserver);
    }
}
