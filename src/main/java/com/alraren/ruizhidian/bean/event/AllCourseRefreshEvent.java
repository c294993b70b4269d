package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AllCourseRefreshEvent
 * Description:刷新外层
 */
public class AllCourseRefreshEvent {
}
