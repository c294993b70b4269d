/*
 * Sends edited profile fields to the UserInfoModel update endpoint and reports the result to a
 * UserInfoSaveView. It can also report to a callback held through a WeakReference. saveUserInfo is
 * the callback-free form of saveUserInfoWithCallback, which normalises the age, builds the request
 * chain and routes the response or error to one of two handlers. Each handler returns early when
 * the view is empty; otherwise it notifies the callback first, if its target is still reachable,
 * and then the view. This chain has no lifecycle binding; the disposable is only collected into
 * the base class's disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alraren.ruizhidian.api.UserInfoModel;
import com.alraren.ruizhidian.asurface.activity.UserEditInfoActivity;
import com.alraren.ruizhidian.asurface.iview.UserInfoSaveView;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class UserInfoSavePresenter extends BasePresenter {
    private UserInfoSaveView view;

    public UserInfoSavePresenter(Context context, UserInfoSaveView view) {
        super(context);
        this.view = view;
    }


    public void saveUserInfo(String headImg, String nickName, String sex, String age, String gradeId,
                             String country, String province, String city, String area, String address, boolean isSaveIcon) {
        // Passing null as the callback makes every callback check in the handlers skip that
        // notification, so only the view is told.
        saveUserInfoWithCallback(headImg, nickName, sex, age, gradeId, country, province, city, area, address, isSaveIcon, null);
    }

    public void saveUserInfoWithCallback(String headImg, String nickName, String sex, String age, String gradeId,
                                         String country, String province, String city, String area, String address,
                                         boolean isSaveIcon, WeakReference<UserEditInfoActivity.SaveUserInfoCallback> callback) {
        // An age of "-1" is sent as "0". Any other value, null included, is sent unchanged, since
        // TextUtils.equals treats null as unequal to "-1".
        if (TextUtils.equals(age, String.valueOf(-1))) {
            age = "0";
        }
        Disposable disposable = NetWorkManager.getInstance().getService(UserInfoModel.class).updateUserInfo(headImg, nickName, sex, age, gradeId, country, province, city, area, address)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(response -> {
                            handleSaveResponse(callback, isSaveIcon, response);
                        }, throwable -> handleSaveError(callback, throwable)
                );
        // Kept so the request can be disposed together with the presenter.
        disposables.add(disposable);
    }

    private void handleSaveResponse(WeakReference<UserEditInfoActivity.SaveUserInfoCallback> callback, boolean isSaveIcon, ResponseBean responseBean) throws Exception {
        new StringBuilder().append("saveUserInfo: ").append(JsonUtils.toJson(responseBean));
        // With no view, neither the callback nor the view is notified.
        if (EmptyUtils.isEmpty(view)) {
            return;
        }
        if (responseBean != null) {
            new StringBuilder().append("response.isSuccess(): ").append(responseBean.isSuccess());
            new StringBuilder().append("response.getCode()==200: ").append(responseBean.getCode() == ResponseBean.SUCCESSCODE);
            // Success needs both isSuccess() and a code equal to ResponseBean.SUCCESSCODE; if
            // either fails, the failure branch runs with the server's message.
            if (responseBean.isSuccess() && responseBean.getCode() == ResponseBean.SUCCESSCODE) {//判断返回数据是否成功
                // The callback is notified only while the WeakReference still holds its target.
                // isSaveIcon is forwarded unchanged to both the callback and the view.
                if (callback != null && callback.get() != null) {
                    callback.get().onSaveSuccess(isSaveIcon);
                }
                view.onSaveFinished(isSaveIcon);
            } else {//返回数据失败后提示msg信息
                if (callback != null && callback.get() != null) {
                    callback.get().onSaveFail(responseBean.getMsg());
                }
                view.showMessage(responseBean.getMsg());
            }
        } else {
            // 返回数据为空时提示msg信息
            if (callback != null && callback.get() != null) {
                // A null response is reported as a failure with an empty message, to the callback
                // and the view alike.
                callback.get().onSaveFail("");
            }
            view.showMessage("");
        }
    }

    private void handleSaveError(WeakReference<UserEditInfoActivity.SaveUserInfoCallback> callback, Throwable throwable) throws Exception {
        // A request error follows the same early return when the view is empty; otherwise the
        // exception's message goes to the callback and then the view.
        if (EmptyUtils.isEmpty(view)) {
            return;
        }
        // 接口实现出现异常时
        ApiException apiException = (ApiException) throwable;
        // 异常时提示异常的msg信息
        if (callback != null && callback.get() != null) {
            callback.get().onSaveFail(apiException.getMessage());
        }
        view.showMessage(apiException.getMessage());
    }
}
