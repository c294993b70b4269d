/*
 * Holds one month of course calendar data: year, month, a first-week number and that month's day
 * entries.
 */
package com.alraren.ruizhidian.bean

/**
 * {
"year": "2022",
"month": "5",
"firstWeek": 1
"dateList": [{CourseCalendarDayBean},{CourseCalendarDayBean},{CourseCalendarDayBean}...]
}
 * */
data class CourseCalendarMonthBean(
    var year :String?,
    var month :String?,
    var firstWeek :Int = 0,
    var dateList : List<CourseCalendarDayBean>
){
    /**
     * The no-argument constructor sets firstWeek to 1, not the parameter default of 0, and starts
     * with an empty day list.
     */
    constructor():this("","",1, mutableListOf<CourseCalendarDayBean>())
}
