package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName CloseNotifyEvent
 * Description:强制关闭提醒
 */
public class CloseNotifyEvent {
}
