/*
 * Groups a punch schedule: a changeable task status, per-week records, reward states and the
 * current week number.
 */
package com.alraren.ruizhidian.bean

data class PkUserPunchScheduleBean(
    val taskFinishTypeDesc: String,
    var punchTaskStatus: Int,
    val taskRecordList: MutableList<PkUserPunchScheduleWeekBean>,
    val rewardStateInfos: MutableList<PkUserRewardStateBean>,
    val currentWeek: Int
)
