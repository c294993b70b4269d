/*
 * One activity goods entry: cover image, price, and a state code with its text.
 */
package com.alraren.ruizhidian.groupBuy.small.network.bean

import androidx.annotation.Keep

@Keep
data class ActivityGoodsInfo(
    val goodsCoverUrl: String?,//商品图
    val goodsPrice: Double,//商品价格
    val packBuyStateMsg: String?,//状态文案
    val packBuyState: Int,//状态
)
