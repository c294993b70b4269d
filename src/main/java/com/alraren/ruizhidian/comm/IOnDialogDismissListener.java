/*
 * Dismiss callback with no arguments; T appears only in the type.
 */
package com.alraren.ruizhidian.comm;

/**
 * 对话框消失
 */
public interface IOnDialogDismissListener<T> {
    void onDialogDismiss();
}
