/*
 * Carries one activity pack's statuses, end time, image URLs and share link; the integer flags
 * take their defaults when omitted.
 */
package com.alraren.ruizhidian.bean

/**
 * The nullable strings have no defaults, so every constructor call must still pass them, even as
 * null.
 */
data class AllPurchasedDetailBean(
     var activityStatus:Int = 1, //活动商品状态
     var activityTimeEnd:String?,  //活动有效截止时间
     var activityType:Int = 1, //活动类型
     var buyState:Int = 1, //购买状态
     var detailsFigureImg:Int = 0, //详情图是否有变更
     var detailsFigureImgUrl:String?, //活动详情图地址
     var onlineStatus:Int = 1, //商品在售状态
     var packBuyId:String?,
     var packName:String?, //活动名称
     var surfacePlotImg:Int = 0, //封面图是否有变更
     var surfacePlotImgUrl:String?, //活动封面图地址
     var packBuyShareUrl:String?,
     var isGiftPackBuyMaterial:Int = 0
)
