/*
 * Handles settings-page callbacks for an activity: errors become toasts, loading calls go to
 * BaseActivity's dialog, and update info either reports that the app is current or opens an
 * UpdateAppDialog.
 */
package com.alraren.ruizhidian.asurface.impl;

import android.app.Activity;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.ISettingPageView;
import com.alraren.ruizhidian.bean.UpdateInfoBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.update.UpdateAppDialog;

/**
 * 描述:账户设置型View的接口实现
 */
public class UpdateAppViewImpl implements ISettingPageView {

    private Activity activity;

    public UpdateAppViewImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingError(String errorMessage) {
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage) ? activity.getString(R.string.net_error) : errorMessage);
    }

    /**
     * The activity given to the constructor must be a BaseActivity, or this cast throws
     * ClassCastException.
     */
    @Override
    public void hideLoading() {
        ((BaseActivity) activity).dismissLoading();
    }

    @Override
    public void showLoading() {
        ((BaseActivity) activity).showLoadingDialog();
    }

    @Override
    public void onUpdateInfoLoaded(UpdateInfoBean bean) {
        // A null or empty bean is dropped without any message.
        if (EmptyUtils.isEmpty(bean)) return;
        // Only isUpdate 0 means up to date; any other value opens the dialog, which is made forced
        // when ifForcedUpdate is 1.
        if (bean.getIsUpdate() == 0) {
            ToastUtils.showToast("当前已是最新版本");
        } else {
            new UpdateAppDialog.Builder(activity)
                    .setDownloadUrl(bean.getDownloadAddress())
                    .setTitle(bean.getTitle())
                    .setMessage(bean.getContent())
                    .setVersionName(bean.getVersionNumber())
                    .setEnforce((bean.getIfForcedUpdate() == 1))
                    .build()
                    .show();
        }
    }
}
