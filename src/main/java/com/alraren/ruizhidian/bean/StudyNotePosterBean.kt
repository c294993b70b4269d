package com.alraren.ruizhidian.bean

/**
 * Only fixedCopy1, fixedCopy2 and noteImgUrls may be null; every other poster field must be
 * supplied.
 */
data class StudyNotePosterBean(
    var avatarUrl: String, /*头像地址*/
    var courseCoverUrl: String,/*课程封面*/
    var courseName: String,/*课程名称*/
    var fixedCopy1: String?,/*固定文案1*/
    var fixedCopy2: String?,/*固定文案2*/
    var lectureName: String,/*讲师名称*/
    var nickName: String,/*昵称*/
    var noteContent: String,/*笔记内容*/
    var noteImgUrls: List<String>?,/*笔记图片地址*/
    var qrCodeUrl: String,/*二维码地址*/
    var goodsName: String,/*产品名称*/
    var goodsCoverUrl: String/*产品封面*/
)
