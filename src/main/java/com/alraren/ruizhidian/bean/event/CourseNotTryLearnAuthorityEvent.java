package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName CourseNotTryLearnAuthorityEvent
 * Description:课程不允许试学时，判断
 */
public class CourseNotTryLearnAuthorityEvent {
}
