/*
 * Callback for a dialog's right button, given the clicked view and the dialog.
 */
package com.alraren.ruizhidian.comm;

import android.view.View;

/**
 * 对话框右按钮点击
 */
public interface IOnDialogRightButtonListener<T> {
    void onRightButtonClick(View view, T dialog);
}
