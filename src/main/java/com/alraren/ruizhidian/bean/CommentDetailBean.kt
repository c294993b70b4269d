package com.alraren.ruizhidian.bean

//评论详情
data class CommentDetailBean (
        var commentContent: String?,       //评论内容
        var commentStatus: Int?,      //评论状态
        var score: Int?,                   //满意度
        var studentView: Int?,        //前台是否展示
        var commentTime: String?,          //评语时间
        var courseId: String?,             //课程id
        var goodsId: String?,              //商品id
        var goodsPackageId: String?,       //商品包id
        var studyRecordId: String?,        //学习记录id
        var lectureId: String?,            //讲义id
        var lectureName: String?,          //讲义名称
        var sourceUrls: List<String>?,            //评语录音
        var studentHeadImg: String?,        //头像
        var studyPaperCommentId: String?,   //指点评语id
        var studyPaperControlId: String?,   //作业记录id
        var type: Int?,                     //指点类型
        var durationStr: String?            //时长字符串
)
