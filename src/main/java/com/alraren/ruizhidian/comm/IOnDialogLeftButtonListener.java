/*
 * Left-button callback that receives the clicked view and the dialog of type T.
 */
package com.alraren.ruizhidian.comm;

import android.view.View;

/**
 * 对话框左按钮点击
 */
public interface IOnDialogLeftButtonListener<T> {
    void onLeftButtonClick(View view, T dialog);
}
