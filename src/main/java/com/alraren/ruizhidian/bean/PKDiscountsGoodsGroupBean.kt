/*
 * Immutable group of goods items, paired with the integer buyNum and mustBuy values.
 */
package com.alraren.ruizhidian.bean

data class PKDiscountsGoodsGroupBean(
    val buyNum: Int,
    val mustBuy: Int,
    val pkDiscountsGoodsList: List<PKDiscountsGoodsBean>
)
