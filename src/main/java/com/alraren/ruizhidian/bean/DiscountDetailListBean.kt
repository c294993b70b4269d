/*
 * Describes one discount item; every instance counts as discounted and has content type "1" unless
 * set otherwise.
 */
package com.alraren.ruizhidian.bean

data class DiscountDetailListBean(
    var contentTitle: String?,
    var contentId: String?,
    var coverImgUrl: String?,
    var orgPrice: String?,
    var hasBuy: Int = 0,
    var isDiscount: Boolean = true,
    var contentType: String = "1"
)
