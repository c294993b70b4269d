/*
 * Holds nullable year, month and day strings plus a mutable day list, with no defaults, so all
 * four must be passed.
 */
package com.alraren.ruizhidian.bean

data class CalendarDataBean(
    var year: String?,
    var month: String?,
    var day: String?,
    var dayList: MutableList<CourseCalendarDayBean>,
)
