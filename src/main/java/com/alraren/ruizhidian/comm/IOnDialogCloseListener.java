/*
 * Callback that receives the clicked view and the dialog, typed as T.
 */
package com.alraren.ruizhidian.comm;

import android.view.View;

/**
 * 对话框关闭按钮点击
 */
public interface IOnDialogCloseListener<T> {
    void onDialogClose(View view, T dialog);
}
