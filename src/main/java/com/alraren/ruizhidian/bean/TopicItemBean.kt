/*
 * Holds a cover image URL, introduction, live count and subject id, name and URL, all nullable.
 */
package com.alraren.ruizhidian.bean

data class TopicItemBean(
    var coverImgUrl: String?,
    var introduction: String?,
    var liveNum: Int?,
    var subjectId: String?,
    var subjectName: String?,
    var subjectUrl: String?
)
