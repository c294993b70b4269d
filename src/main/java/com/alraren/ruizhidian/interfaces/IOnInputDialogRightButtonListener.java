/*
 * Right-button callback receiving the clicked view, a caller payload and the entered text.
 */
package com.alraren.ruizhidian.interfaces;

import android.view.View;

public interface IOnInputDialogRightButtonListener<T> {
    void onRightButtonClick(View view, T t, String text);
}
