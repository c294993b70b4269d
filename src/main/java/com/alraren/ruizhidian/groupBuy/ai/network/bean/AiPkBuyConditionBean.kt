package com.alraren.ruizhidian.groupBuy.ai.network.bean

import androidx.annotation.Keep

/**
 * AI自由拼购买条件信息
 */
@Keep
data class AiPkBuyConditionBean(
    val buyAlertContent: String?,//	string	不必填写	提醒文案
    val buyAlertState: Int?,//	int	不必填写	提醒可购买状态
    val hasPackBuyActivity: Boolean?,//	boolean	不必填写	是否有拼团活动
    val optionalGoodsIds: List<Long>?,//	list	不必填写	可选商品Id集合
    val pkDiscountLackGoodsGroupList: AiPkDiscountLackGoodsGroupBean?,//	json	不必填写	可选购商品分组信息
    val pkDiscountUrl: String?,//	string	不必填写	自由拼链接
)
