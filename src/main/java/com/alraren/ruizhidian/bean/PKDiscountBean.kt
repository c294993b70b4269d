/*
 * Immutable record of four non-null strings: date, discount text, cover URL and name.
 */
package com.alraren.ruizhidian.bean

data class PKDiscountBean(
    val dateStr: String,
    val discountStr: String,
    val goodsCoverUrl: String,
    val packBuyPKName: String
)
