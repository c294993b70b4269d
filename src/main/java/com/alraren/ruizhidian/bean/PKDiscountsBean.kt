/*
 * Wraps a list of PKDiscountBean entries; the list may be empty.
 */
package com.alraren.ruizhidian.bean

data class PKDiscountsBean(
    val packBuyPKDiscounts: List<PKDiscountBean>
)
