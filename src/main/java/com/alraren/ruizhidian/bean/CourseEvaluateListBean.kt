/*
 * Pairs total and size counts with a list of note entries that may be null.
 */
package com.alraren.ruizhidian.bean

data class CourseEvaluateListBean(
    var total: Long,
    var size: Int,
    var list: List<CourseEvaluateBean>?,
)
