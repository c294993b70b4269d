package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName CourseExceptionEvent
 * Description:课程列表状态
 */
public class CourseExceptionEvent {
}
