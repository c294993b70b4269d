/*
 * All six fields are nullable and default to null, so any subset can be supplied.
 */
package com.alraren.ruizhidian.bean

data class ShopcartGoodsRelatItem(
    val goodsId: Int? = null,
    val relatType: Int? = null,
    val relatId: Int? = null,
    val versionId: Int? = null,
    val mustGoodsIds: String? = null,
    val chooseGoodsIds: String? = null
)
