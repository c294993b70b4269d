/*
 * Fragment version of the activity's loading and error handling. onActivityCreated builds a
 * loading dialog and calls onLoadingInit, the show methods reuse that dialog, and every error
 * callback closes it before showing a toast. Unlike the activity, showErrorText shows nothing for
 * an empty message, while showError falls back to net_error.
 */
package com.alraren.ruizhidian.comm;

import android.os.Bundle;
import android.text.TextUtils;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.dialog.CusProSmallBgDialog;

public abstract class BaseLoadFragment extends BaseFragment implements BaseInterFaceView {

    /**
     * Null until onActivityCreated; the show and dismiss methods do nothing while it is null.
     */
    public CusProSmallBgDialog loadingDialog;

    @Override
    public void showErrorRes(int msg) {
        showErrorText(getResources().getString(msg));
    }

    @Override
    public void showError(int errorCode, String msg) {
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        } else {
            ToastUtils.showResToast(R.string.net_error);
        }
    }

    /**
     * 关闭加载对话框
     */
    public void dismissLoading() {
        // Dismisses without first checking isShowing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void setLoadingCancelable(boolean isCanceledOnTouchOutside) {
        if (loadingDialog != null) {
            loadingDialog.setCanceledOnTouchOutside3(isCanceledOnTouchOutside);
            loadingDialog.setCancelable(isCanceledOnTouchOutside);
        }
    }

    public void showLoading() {
        showLoadingDialog(true);
    }

    public void showLoadingMessage(String loadingMsg) {
        if (loadingDialog != null) {
            loadingDialog.setLoadingDesc(loadingMsg);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void showLoadingDialog(boolean isCanceledOnTouchOutside) {
        // Shows the dialog first and then applies the cancel flags, so every call updates them,
        // not only the first.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        setLoadingCancelable(isCanceledOnTouchOutside);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new dialog replaces the previous one each time this callback runs.
        loadingDialog = new CusProSmallBgDialog(getActivity());
        onLoadingInit();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is destroyed so the dialog does not outlive it.
        dismissLoading();
        super.onDestroyView();
    }

    /**
     * 子类实现进行loadingDialog的样式调整
     */
    protected void onLoadingInit() {

    }

    @Override
    public void getNetFail() {
        dismissLoading();
        // Reads the text from the application's resources rather than the fragment's.
        ToastUtils.showToast(EducationApplication.getInstance().getResources().getString(R.string.net_error));
    }

    @Override
    public void showErrorText(String msg) {
        // An empty message only closes the loading dialog and shows no toast.
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }


    @Override
    public void showErrorWithRes(int code, int msg) {
        showError(code, getResources().getString(msg));
    }

}
