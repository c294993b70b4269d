/*
 * Holds one period; var checked lets its selection state change.
 */
package com.alraren.ruizhidian.bean

data class CampPeriodBean(
    var campPeriodId: Long,
    var isFull: Int,
    var participantNum: String,
    var time: String,
    var periodNamePrefix: String,
    var checked: Boolean
)
