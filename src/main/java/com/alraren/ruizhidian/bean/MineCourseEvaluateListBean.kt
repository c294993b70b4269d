/*
 * Holds a total, a size and a nullable list of course evaluations.
 */
package com.alraren.ruizhidian.bean

data class MineCourseEvaluateListBean(
    var total: Long,
    var size: Int,
    var list: List<MineCourseEvaluateBean>?
)
