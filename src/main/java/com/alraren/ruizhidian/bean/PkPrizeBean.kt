/*
 * Plain prize record; every field is non-null and prizePrice is text.
 */
package com.alraren.ruizhidian.bean

data class PkPrizeBean(
    val coverImageUrl: String,
    val prizeId: Int,
    val prizeName: String,
    val remark: String,
    val detailImageUrl:String,
    val prizePrice:String,
)
