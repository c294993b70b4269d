/*
 * Wraps a nullable list of TopicItemBean records with current, size and total counters.
 */
package com.alraren.ruizhidian.bean

data class TopicListBean(
    var countId: String?,
    var current: Int?,
    var records: List<TopicItemBean>?,
    var searchCount: Boolean?,
    var size: Int?,
    var total: Int?
)
