package com.alraren.ruizhidian.groupBuy.ai.network.bean

import androidx.annotation.Keep

/**
 * AI自由拼商品分组信息
 */
@Keep
data class AiPkDiscountsGoodsGroupBean(
    val buyNum:Int?,//	int	不必填写	购买指定商品的件数
    val mustBuy:Int?,//	int	不必填写	必选商品总数
    val pkDiscountsGoodsList:List<AiPkDiscountsGoodsBean>?,//	json	不必填写	分组商品列表
)
