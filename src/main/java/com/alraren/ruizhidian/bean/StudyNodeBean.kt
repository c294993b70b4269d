package com.alraren.ruizhidian.bean

/**
 *    desc   : 学习助手学习笔记内里列表
 */
data class StudyNodeBean(
    /**
     * noteId : 11
     * courseId : 2
     * dkaUserId : 4
     * forwardNum : 1
     * hasUpvote : 0
     * lectureId : 4
     * noteContent : 1111111111111
     * pubTime : 2020-08-13 11:18:20
     * upvoteNum : 1
     */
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
    var isExpand: Boolean,//用来判断状态
    var goodsId: Long
)
