/*
 * Read-only record of purchase conditions where only the PackBuyDiscountsBean field may be null;
 * unlike PackBuyInfoListBean, it is not Serializable.
 */
package com.alraren.ruizhidian.bean

data class PkBuyConditionBean(
        val buyAlertContent: String,
        val buyAlertState: Int,
        val hasPackBuyActivity: Boolean,
        val pkDiscountUrl: String,
        val pkDiscountLackGoodsGroupList: PackBuyDiscountsBean?,
        val optionalGoodsIds: List<String>
)
