/*
 * Contract for something that stores and reports an expanded or contracted StatusType.
 */
package com.alraren.ruizhidian.view.expandabletextview;

/**
 * 收缩展开的状态
 */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);
    StatusType getStatus();
}
