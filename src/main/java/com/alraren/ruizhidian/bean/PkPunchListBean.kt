/*
 * Pairs a total count with a list of PK punch records.
 */
package com.alraren.ruizhidian.bean

data class PkPunchListBean(val total: Int, val list: List<PkPunchBean>)
