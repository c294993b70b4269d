/*
 * Callback for a dialog's middle button, given the clicked view and the dialog.
 */
package com.alraren.ruizhidian.comm;

import android.view.View;

/**
 * 对话框中间按钮点击
 */
public interface IOnDialogMiddleButtonListener<T> {
    void onMiddleButtonClick(View view, T dialog);
}
