/*
 * Carries one goods entry for a pk listing, with its prices, pk period, start and end times, and
 * status codes; joinStatus, pkStatus and isPunch are var, so they can be updated in place.
 */
package com.alraren.ruizhidian.bean

data class AllpurchasePkGoodsBean(
    val goodsCoverUrl: String,
    val goodsPrice: String,
    var joinStatus: Int,
    val memberPrice: String,
    val pkCategoryList:List<String>,
    val pkEndTime: String,
    val goodsId: Long,
    val goodsName: String,
    val pkPeriodName: String,
    val pkStartTime: String,
    var pkStatus: Int,
    //1已经打卡回2已经显示未完成7为显示打卡
    var isPunch :Int,
    val periodName:String,
    val pkMode:Int,
    val saleType:Int
)
