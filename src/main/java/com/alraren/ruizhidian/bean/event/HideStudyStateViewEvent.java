package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName HideStudyStateViewEvent
 * Description:隐藏直播状态条
 */
public class HideStudyStateViewEvent {
}
