package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AllCourseEmptyEvent
 * Description:整个课程都没有的情况
 */
public class AllCourseEmptyEvent {
}
