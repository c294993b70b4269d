package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName CommitCourseNoteEvent
 * Description:提交笔记成功，刷新笔记列表
 */
public class CommitCourseNoteEvent {
}
