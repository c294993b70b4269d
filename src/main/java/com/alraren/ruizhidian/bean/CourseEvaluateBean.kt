/*
 * Mutable data holder for one note entry: author, content, counts and picture URLs.
 */
package com.alraren.ruizhidian.bean

/**
 * Every field must be passed to the constructor, and only labelNameList may be null.
 */
data class CourseEvaluateBean(
    var noteId: Long,
    var courseId: Long,
    var dkaUserId: String,
    var forwardNum: Int,
    var hasUpvote: Int,
    var headImg: String,
    var lectureId: Long,
    var nickName: String,
    var noteContent: String,
    var pubTime: String,
    var upvoteNum: Int,
    var pictureUrlList: List<String>,
    var isExpand: Boolean,
    var labelNameList: List<String>?,
    var goodsId: Long
)
