/*
 * Holds a discount's info, image, time, state and its list of items.
 */
package com.alraren.ruizhidian.bean

data class DiscountDetailBean(
    var info: String?,
    var imageUrl: String?,
    var time: String? = null,
    var activeState:Int = 0,
    val list: List<DiscountDetailListBean>?
)
