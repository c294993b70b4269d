/*
 * One row of the list returned by listGroupBuys, with its discount rules and the goods it shows.
 */
package com.alraren.ruizhidian.groupBuy.small.network.bean

import androidx.annotation.Keep

/**
 * hasBuy is an Int flag rather than a Boolean, and the amount fields arrive as nullable strings,
 * so parse them before doing arithmetic.
 */
@Keep
data class GroupBuyListItem(
    val packBuyId: Long,
    val packName: String,
    val activityType: Int,
    /** 减几件商品 */
    val activityMount: String?,
    /** 减多少钱 */
    val discountMount: String?,
    /** 满足多少件商品 */
    val subMount: String?,
    val activityGoodsInfoList: List<ActivityGoodsInfo>?,
    val scaleType: Int,
    /** 是否已经参与团购 */
    val hasBuy: Int,
    val buyConditionGoodsNum: Int,
    val discountMountName: String?,
)
