/*
 * Holds one grade with its child grades for the left list, a tip, the current grade, and two
 * nullable popup templates that can be reassigned.
 */
package com.alraren.ruizhidian.bean

data class GradeTreeBean(
    val gradeId: Int,
    val gradeName: String,
    // 左侧列表
    val subGradeList: List<GradeTreeChildBean>,
    val tip: String,
    val currentGradeName: String,
    val currentGradeId: Int,
    var selectGradePopUpTemplate: String?,
    var selectGradePopUpTemplate2: String?
)
