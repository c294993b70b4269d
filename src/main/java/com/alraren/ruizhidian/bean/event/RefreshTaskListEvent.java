package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName RefreshTaskListEvent
 * Description:通知我的任务列表刷新
 */
public class RefreshTaskListEvent {
}
