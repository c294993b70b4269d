/*
 * Mutable data holder for activity settings, optional reward entries, H5 links and skin fields.
 */
package com.alraren.ruizhidian.bean

/**
 * Only skinId has a default (0), so every other argument, nullable ones included, must be passed.
 */
data class ActivityConfigBean(
    var activity: Int,
    var activityRewardList: List<ActivityRewardBean>?,
    var clockInH5Url: String,
    var hasReward: Int,
    var receiveActivity: Int,
    var skinAlreadyFragmentNum: Int,
    var skinH5Url: String,
    var skinId: Int = 0,
    var skinName: String,
    var skinUrl: String,
    var date: String?
)
