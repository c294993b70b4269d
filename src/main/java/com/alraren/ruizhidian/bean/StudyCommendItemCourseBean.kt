/*
 * Holds one course's cover, ids, name, goods number and landing code, all required.
 */
package com.alraren.ruizhidian.bean

data class StudyCommendItemCourseBean(
    var courseCoverUrl: String,
    var courseId: String,
    var courseName: String,
    var goodsId: Long,
    var landingCode: String
)
