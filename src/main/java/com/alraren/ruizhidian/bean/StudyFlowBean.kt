package com.alraren.ruizhidian.bean

/**
 *    desc   : 学习助手流详情
 */
data class StudyFlowBean(
    /**
     * customContentList : []
     */

    var commendCourse: StudyCommendCourseBean?,
    var customContentList: List<StudyCustomItemContentBean>?,
    var studyNote: StudyNoteBean?
)
