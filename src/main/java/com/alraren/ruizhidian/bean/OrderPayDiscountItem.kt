/*
 * One serializable amount line: title, type, details and value strings, plus an integer value
 * type.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class OrderPayDiscountItem (
    var amountDetails:String?,
    var amountTitle:String?, // 已优惠
    var amountType:String?,
    var amountValues:String?,
    var amountValuesType:Int
):Serializable
