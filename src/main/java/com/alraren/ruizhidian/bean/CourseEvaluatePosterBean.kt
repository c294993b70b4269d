/*
 * Holds the texts and image URLs for a course evaluation poster.
 */
package com.alraren.ruizhidian.bean

/**
 * Only fixedCopy1 and fixedCopy2 may be null.
 */
data class CourseEvaluatePosterBean(
    var avatarUrl: String,
    var courseCoverUrl: String,
    var courseName: String,
    var fixedCopy1: String?,
    var fixedCopy2: String?,
    var lectureName: String,
    var nickName: String,
    var noteContent: String,
    var qrCodeUrl: String,
    var goodsName:String,
    var goodsCoverUrl:String
)
