/*
 * Sends the user's sex and age to the server and reports success, or an error message, to
 * InfoEditView.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.asurface.iview.InfoEditView;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class InfoEditPresenter extends BasePresenter {

    private InfoEditView view;

    public InfoEditPresenter(Context context, InfoEditView view) {
        super(context);
        this.view = view;
    }

    // ======================== 业务方法 ========================

    /**
     * 保存性别年龄基础信息
     */
    public void saveUserInfo(int sex, int age) {
        // The request is bound to the activity lifecycle and its disposable is kept in
        // BasePresenter's disposables, so either one can end it.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(LoginModel.class)
                .setBasicInfo(sex, age)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(this::handleEditResult, this::handleEditError);

        disposables.add(disposable);
    }

    // ======================== 页面流程方法 ========================

    private void handleEditResult(ResponseBean bean) throws Exception {
        // A null bean or a thrown error gives the view an empty message; only a non-success
        // response passes on the server's msg.
        if (bean != null) {
            if (bean.isSuccess()) {
                view.onEditSuccess();
            } else {
                view.onEditError(bean.getMsg());
            }
        } else {
            view.onEditError("");
        }
    }

    private void handleEditError(Throwable ex) throws Exception {
        view.onEditError("");
    }

}
