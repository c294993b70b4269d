package com.alraren.ruizhidian.groupBuy.ai.network.bean

import androidx.annotation.Keep

/**
 * AI自由拼商品信息
 */
@Keep
data class AiPkDiscountsGoodsBean(
    val goodsCoverUrl:String?,//	String	不必填写	商品覆盖图
    val goodsId:Long?,//	long	不必填写	商品Id
    val goodsName:String?,//	String	不必填写	商品名称
    val goodsType:Int?,//	int	不必填写	商品类型
)
