package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName FinishStudyPageEvent
 * Description:直接杀死播放页
 */
public class FinishStudyPageEvent {
}
