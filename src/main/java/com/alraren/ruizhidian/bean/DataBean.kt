/*
 * Holds one session record as seventeen nullable, mutable properties, with times kept as strings
 * and statuses as integers, so any parsing or checking happens outside this class.
 */
package com.alraren.ruizhidian.bean

data class DataBean(
    var coverImgUrl: String?,
    var sessionId: String?,
    var reallyEndTime: String?,
    var liveId: String?,
    var sessionName: String?,
    var sessionStatus: Int?,
    var playBackStatus: Int?,
    var planStartTime: String?,
    var subjectId: String?,
    var subjectName: String?,
    var userName: String?,
    var validEndTime: String?,
    var rolesActor: String?,
    var canWatchFlag: Boolean?,
    var subjectUrl: String?,
    var makeActive: Int?,
    var liveH5Url: String?

)
