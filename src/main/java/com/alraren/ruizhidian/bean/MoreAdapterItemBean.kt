/*
 * Holds one goods entry with nullable cover URL, name, price text, type and purchase flag.
 */
package com.alraren.ruizhidian.bean

data class MoreAdapterItemBean(
    var goodsCoverUrl: String?,
    var goodsName: String?,
    var activityPrice: String?,
    var goodsId: String?, var goodsType: Int?, var hasBuy: Int?
)
