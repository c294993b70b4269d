package com.alraren.ruizhidian.bean

/**
 * Holds a purchased course detail: nullable button info, text and group list.
 */
data class AllPurchasedCourseDetailBean(
    var buttonInfo: ButtonInfoBean?,
    var courseText: String?,
    val packBuyGoodsGroupList: MutableList<AllPurchasedCourseGroupInfoBean>?
)
