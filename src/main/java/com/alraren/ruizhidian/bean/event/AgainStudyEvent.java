package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AgainStudyEvent
 * Description:重新学习成功
 */
public class AgainStudyEvent {
}
