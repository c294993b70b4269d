/*
 * Holds an order's pack-buy reduction total, its entries and bonus ids, and coupons split into
 * available and unavailable lists.
 */
package com.alraren.ruizhidian.bean

data class OrderMarketResultBean(
    var totalPackBuyReducedAmount:String?,
    var packBuyReducedList:List<OrderBuyReducedBean>,
    var availableList:List<CouponBean>,
    var packBuyBonusIds:String?,
    var unAvailableList:List<CouponBean>
)
