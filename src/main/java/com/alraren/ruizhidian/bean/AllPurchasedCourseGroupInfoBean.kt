package com.alraren.ruizhidian.bean

/**
 * One purchased goods group; counts and type default to 0, but the id must be passed.
 */
data class AllPurchasedCourseGroupInfoBean(
    var buyGoodsNum: Int = 0,
    var buyNum: Int = 0,
    var goodsGroupTitle: String?,
    var goodsGroupType: Int = 0,
    var packBuyCourseList: MutableList<AllPurchasedCourseInfoBean>?,
    var packBuyGoodsGroupId: Int
)
