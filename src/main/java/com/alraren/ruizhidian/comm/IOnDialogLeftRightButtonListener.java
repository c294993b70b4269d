package com.alraren.ruizhidian.comm;

/**
 * 对话框左右两个按钮点击：同一个监听可同时作为左按钮与右按钮的监听
 */
public interface IOnDialogLeftRightButtonListener<T> extends IOnDialogLeftButtonListener<T>, IOnDialogRightButtonListener<T> {
}
