/*
 * Holds a total, a size and a nullable, mutable list of study notes.
 */
package com.alraren.ruizhidian.bean

data class MineStudyNodeListBean(
    var total: Long,
    var size: Int,
    var list: MutableList<MineStudyNodeBean>?
)
