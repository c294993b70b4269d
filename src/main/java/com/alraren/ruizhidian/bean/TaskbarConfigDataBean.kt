/*
 * Data holder pairing an actual value with its limit and a taskbar type.
 */
package com.alraren.ruizhidian.bean

data class TaskbarConfigDataBean(
    var actualValue: Int,
    var limitValue: Int,
    var taskbarType: Int = 1
)
