package com.alraren.ruizhidian.bean

/**
 *
 *  分享海报
 */
data class PkPunchShareBean(
    val avatarUrl: String,
    val currentTermPkCount: Int,
    val hasReward: Int,
    val nickName: String,
    val pkCount: Int,
    val posterContent: String,
    val posterDateStr: String,
    val prizeUrl: String,
    val punchCount: Int,
    val qrCodeUrl: String,
    val relationCourseName: String,
    var relationCourseUrl: String,
    val rewardDesc: String
)
