/*
 * Pairs a separately supplied total count with a mutable list of PkStudentBean entries.
 */
package com.alraren.ruizhidian.bean

data class PkStudentListBean(
    val total: Int,
    val list: MutableList<PkStudentBean>
)
