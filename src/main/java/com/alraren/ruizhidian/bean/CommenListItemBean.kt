/*
 * Holds one comment record with its text, time, lecture, score, image URLs and ids; every field is
 * nullable and mutable.
 */
package com.alraren.ruizhidian.bean

data class CommenListItemBean(
    var commentContent: String?,
    var commentTime: String?,
    var lectureId: String?,
    var lectureName: String?,
    var newFlag: Int?,
    var score: Int?,
    var sourceUrls: List<String>?,//评论图片源url
    var studyPaperCommentId: String?,
    var studyPaperControlId: String?
) {
}
