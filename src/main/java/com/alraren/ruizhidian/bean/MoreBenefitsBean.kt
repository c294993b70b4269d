/*
 * Holds a discount offer with its end time, purchase flag and nested MoreAdapterItemBean list.
 */
package com.alraren.ruizhidian.bean

data class MoreBenefitsBean(
    var goodsId: String?, var discountCourseName: String?, var discountEndTime: String?,
    var goodsType: Int?, var hasBuy: Int?,
    var packCourseList: List<MoreAdapterItemBean>?
)
