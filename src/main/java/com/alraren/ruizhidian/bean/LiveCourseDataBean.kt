/*
 * Holds one page of DataBean records plus paging fields such as current, size and total.
 */
package com.alraren.ruizhidian.bean

data class LiveCourseDataBean(
    var countId: String?,
    var current: Int?,
    var hitCount: Boolean?,
    var maxLimit: Int?,
    var optimizeCountSql: Boolean?,
    var records: List<DataBean>?,
    var searchCount: Boolean?,
    var size: Int?,
    var total: Int?
)
