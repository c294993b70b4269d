/*
 * Describes a selectable course with its ids, name, cover and lectures, all defaulting to empty.
 */
package com.alraren.ruizhidian.bean

data class SelectCourseBean(
    var courseGoodsId: String = "",
    var courseId: String = "",
    var courseName: String = "",
    var lectureInfo:String = "",//课程的讲次信息
    var courseGoodsCoverImg:String = "",//课程封面
    var lectureList: List<SelectLectureBean> = ArrayList()//课程对应的章节列表
)
