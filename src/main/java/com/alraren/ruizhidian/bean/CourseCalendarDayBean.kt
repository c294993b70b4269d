package com.alraren.ruizhidian.bean

/**{
"year": "2022",                      //年份
"month": "5",                        //月份
"week": 1,                               //第.周
"day": "1",                          //那天，比如1号，2号
"localDateStr": "2021-05-25",      //日期年月日的组合
"hasToday": 0,                       //1是0否
"status": 0                          //课程状态：1-未上(默认),2-已上, 3-停课
"isSelect":false                     //是否被选中
"done":false                         //是否过去了那个时间轴
}
 */
data class CourseCalendarDayBean(
    var year :String?,
    var month :String?,
    var week :Int = 1,
    var day :String?,
    var localDateStr : String?,
    var hasToday :Int = 0,
    var status :Int = 0,
    var isSelect:Boolean = false,
    var done:Boolean = false
){
    /**
     * Builds a blank day with empty strings rather than null, week 1 and status 0, a value outside
     * the listed course states 1 to 3.
     */
    constructor():this("","",1,"","",0,0,false,false)
}
