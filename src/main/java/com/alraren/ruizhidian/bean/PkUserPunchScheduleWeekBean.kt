/*
 * Pairs a week number with its status code for one schedule entry.
 */
package com.alraren.ruizhidian.bean

data class PkUserPunchScheduleWeekBean(
    val weekNum: Int,
    val weekStatus: Int
)
