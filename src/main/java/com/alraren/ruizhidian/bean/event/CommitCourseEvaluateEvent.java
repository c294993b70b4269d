package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName CommitCourseEvaluateEvent
 * Description:发布课程评价成功，刷新课程评价
 */
public class CommitCourseEvaluateEvent {
}
