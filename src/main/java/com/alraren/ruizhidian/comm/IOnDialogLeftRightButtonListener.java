package com.alraren.ruizhidian.comm;

import android.view.View;

/**
 * 对话框左右两个按钮点击
 */
public interface IOnDialogLeftRightButtonListener<T> extends IOnDialogLeftButtonListener<T>, IOnDialogRightButtonListener<T> {
    void onLeftButtonClick(View view, T dialog);

    void onRightButtonClick(View view, T dialog);
}
