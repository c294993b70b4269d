package com.alraren.ruizhidian.groupBuy.ai.network.bean

import androidx.annotation.Keep

/**
 * AI拼商品集合信息
 */
@Keep
data class AiPkDiscountLackGoodsGroupBean(
    val lackNum: Int?,//	int	不必填写	缺少商品数
    val pkDiscountsGoodsGroupList: List<AiPkDiscountsGoodsGroupBean>?//	json	不必填写	拼团活动商品分组列表
    )
