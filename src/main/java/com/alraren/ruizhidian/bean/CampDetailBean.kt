/*
 * Holds one goods item's details, with nested CampPeriodBean periods and TourGuideBean guides.
 */
package com.alraren.ruizhidian.bean

/**
 * Most fields are nullable; goodsId, goodsName, hasSignUp, isStart and tourGuideList are not, so
 * parsed data must supply them.
 */
data class CampDetailBean(
    var buyButtonContent: String?,
    var fitAge: String?,
    var fitGrade: String?,
    var goodsDetailUrl: String?,
    var goodsCoverUrl: String?,
    var goodsId: Long,
    var goodsName: String,
    var goodsPlain: String?,
    var goodsPrice: String?,
    var campPeriodList: ArrayList<CampPeriodBean>?,
    var hasSignUp: Int,
    var isStart: Int,
    var numberDay: String?,
    var pricePrefix: String?,
    var promptMessage: String?,
    var tagNames: ArrayList<String>?,
    var tourGuideList: ArrayList<TourGuideBean>,
    var titleName: String?,
)
