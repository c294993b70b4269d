package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName DialogDismissEvent
 * Description:关闭所有dialog
 */
public class DialogDismissEvent {
}
