/*
 * The no-argument constructor gives an empty configRecordId, lectureNum 0 and an empty
 * calendarList.
 */
package com.alraren.ruizhidian.bean

data class TaskCalendarMonthBean(
    var configRecordId:String="",
    var lectureNum:Int?,
    var calendarList:List<CourseCalendarDayBean>
){
    constructor() : this("", 0, arrayListOf())
}
