/*
 * Bundles grade selection data; each field defaults to false or null, so any may be omitted at
 * construction.
 */
package com.alraren.ruizhidian.bean

data class QGGradeTotalBean(
    val firstBuy: Boolean = false,
    val tip: String? = null,
    val selectGradePopUpTemplate: String? = null,
    val selectGradePopUpTemplate2: String? = null,
    val gradeTree: List<GradeTreeBean>? = null,
    val currentGradeName: String? = null,
    val currentGradeId: Int? = null
)
