/*
 * Holds one study note with its course, lecture and goods details, examine status, pictures and
 * upvote counts; every property is a non-null mutable var.
 */
package com.alraren.ruizhidian.bean

data class MineStudyNodeBean(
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
    var pictureUrlList: List<String> ,
    var pubTime: String,
    var hasUpvote :Int,
    var upvoteNum:Int,
    var isExpand:Boolean,
    var goodsId:Long,
    var goodsName :String,
    var goodsCoverUrl :String
)
