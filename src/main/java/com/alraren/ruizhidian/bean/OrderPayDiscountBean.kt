/*
 * Carries the actual payment, its itemized amount results and a pack-buy message, all
 * serializable.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class OrderPayDiscountBean (
    var actualPayment:String?,
    var orderAmountResultList:List<OrderPayDiscountItem>,
    var packBuyBackMsg:String?
):Serializable
