/*
 * Holds one lecture's details, mostly as strings, with a selection flag that defaults to true when
 * omitted.
 */
package com.alraren.ruizhidian.bean

data class SelectLectureBean(
    var sectionNum: String,
    var lectureId: String,
    var lectureName: String,
    var lectureType: Int,
    var lectureMediaLen: String,
    var lectureMediaLenStr: String,
    var lectureMediaSzie: String,
    var createTime: String,
    var isSelectLecture: Boolean = true
)
