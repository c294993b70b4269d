/*
 * Mutable data holder for one lecture task; status defaults to 1 when omitted.
 */
package com.alraren.ruizhidian.bean

data class CourseCategoryTaskBean(
    var activity: Int,
    var lectureId: String,
    var lectureName: String,
    var lectureType: Int,
    var recordId: String,
    var status: Int = 1
)
