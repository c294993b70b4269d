/*
 * Holds a user's PK status, with time window, counts and URLs; grade may be null, and
 * userJoinPkUrl defaults to null.
 */
package com.alraren.ruizhidian.bean

data class AllPurchasePKUserInfo(
    var activeStatus: Int,
    var beginTime: String,
    var endTime: String,
    var onPKNum: Int,
    var todayPunchNum: Int,
    val pkDiscountUrl: String,
    val pkReportUrl: String,
    var grade: String?,
    var userJoinPkUrl: String? = null
)
