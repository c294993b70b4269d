package com.alraren.ruizhidian.bean

/**
 * Every field is nullable, so any value may be absent; all times are kept as unparsed strings.
 */
data class OpenLiveCourseItem(
    //封面图
    var coverImgUrl: String?,
    //课程结束时间
    var reallyEndTime: String?,
    //直播id
    var liveId: String?,
    //课程表id
    var sessionId: String?,
    //课程名称
    var sessionName: String?,
    //课程状态
    var sessionStatus: Int?,
    //回放状态
    var playBackStatus: Int?,
    //开课时间
    var planStartTime: String?,
    //科目id
    var subjectId: String?,
    //科目名称
    var subjectName: String?,
    //老师名称
    var userName: String?,
    //课程有效结束时间
    var validEndTime: String?,
    //科目Url
    var subjectUrl: String?
)
