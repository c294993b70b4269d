/*
 * Checks for an app update from the settings page through DialogModelApi. A loading indicator is
 * shown before the request, and each outcome hides it before passing either the update info or the
 * failure message to ISettingPageView.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.asurface.iview.ISettingPageView;
import com.alraren.ruizhidian.bean.UpdateInfoBean;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.DialogModelApi;

public class SettingPresenter {

    private final ISettingPageView view;
    private final DialogModelApi dialogModelApi;

    public SettingPresenter(Context context, ISettingPageView tView) {
        view = tView;
        dialogModelApi = new DialogModelApi(context);
    }

    public void checkUpdate(boolean isActiveClick) {
        // Loading is shown before the request starts, and both callbacks hide it first, so the
        // indicator is cleared on success and on failure.
        view.showLoading();
        // isActiveClick is passed through to getUpdateInfo unchanged.
        dialogModelApi.getUpdateInfo(isActiveClick, new BaseObserver<UpdateInfoBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<UpdateInfoBean> bean) {
                view.hideLoading();
                // Only the message text of the failure bean reaches the view.
                view.onSettingError(bean.getMsg());
            }

            @Override
            public void onSuccess(UpdateInfoBean bean) {
                view.hideLoading();
                view.onUpdateInfoLoaded(bean);
            }
        });
    }
}
