/*
 * Wraps one nullable integer status named dataStatus.
 */
package com.alraren.ruizhidian.bean

data class LiveValidTimeBean(
    var dataStatus: Int?
)
