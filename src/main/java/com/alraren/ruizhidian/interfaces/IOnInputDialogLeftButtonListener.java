/*
 * Left-button callback receiving the clicked view, a caller payload and the entered text.
 */
package com.alraren.ruizhidian.interfaces;

import android.view.View;

public interface IOnInputDialogLeftButtonListener<T> {
    void onLeftButtonClick(View view, T t, String text);
}
