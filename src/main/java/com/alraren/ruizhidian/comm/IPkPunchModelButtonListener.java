/*
 * Callback pair for a two-button dialog; each method gets the clicked view and the dialog.
 */
package com.alraren.ruizhidian.comm;

import android.view.View;

/**
 * 打卡方式选择对话框的两个按钮点击
 */
public interface IPkPunchModelButtonListener<T> {
    void onFirstButtonClick(View view, T dialog);

    void onSecondButtonClick(View view, T dialog);
}
