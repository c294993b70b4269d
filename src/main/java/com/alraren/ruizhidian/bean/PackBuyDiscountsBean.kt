/*
 * Combines an integer lackNum with the list of goods groups.
 */
package com.alraren.ruizhidian.bean

data class PackBuyDiscountsBean(
    val lackNum: Int,
    val pkDiscountsGoodsGroupList: List<PKDiscountsGoodsGroupBean>
)
