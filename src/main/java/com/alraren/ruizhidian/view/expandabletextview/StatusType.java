package com.alraren.ruizhidian.view.expandabletextview;

/**
 * 收缩展开的状态
 */
public enum StatusType {

    /**
     * 展开
     */
    STATUS_EXPAND,

    /**
     * 收缩
     */
    STATUS_CONTRACT;
}
