/*
 * Holds one user note entry with its course, lecture and goods details, audit status, pictures and
 * upvote counts.
 */
package com.alraren.ruizhidian.bean

/**
 * No constructor parameter has a default, so all twenty must be passed; only labelNameList may be
 * null.
 */
data class MineCourseEvaluateBean(
    var auditFailReason: String,
    var courseCoverUrl: String,
    var courseId: Long,
    var courseName: String,
    var examineStatus: Int,
    var examineStatusDesc: String,
    var forwardNum: Int,
    var lectureId: Long,
    var lectureName: String,
    var noteContent: String,
    var noteId: Long,
    var pictureUrlList: List<String>,
    var pubTime: String,
    var hasUpvote: Int,
    var upvoteNum: Int,
    var isExpand :Boolean,  //是否展开

    var goodsId :Long,  //商品id
    var goodsName :String,  //商品名称
    var goodsCoverUrl :String,  //商品封面
    var labelNameList : List<String>?,  //标签名称列表
)
