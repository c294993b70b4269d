/*
 * Goods item whose cover URL may be null and whose checked flag can change after construction.
 */
package com.alraren.ruizhidian.bean

data class PKDiscountsGoodsBean(
    val goodsId: String,
    val goodsName: String,
    val goodsType: Int,
    var goodsCoverUrl: String?,
    var isChecked: Boolean
)
