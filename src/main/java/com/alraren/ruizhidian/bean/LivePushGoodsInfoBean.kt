/*
 * Describes one pushed goods item with every field nullable and the price kept as text.
 */
package com.alraren.ruizhidian.bean

data class LivePushGoodsInfoBean(
    var goodsCoverUrl:String?,
    var goodsId:String?,
    var goodsName:String?,
    var goodsPrice:String?,
    var goodsType:Int?,
)
