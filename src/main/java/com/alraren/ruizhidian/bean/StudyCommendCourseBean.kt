/*
 * Pairs a title with a possibly null list of course items and reports home type 2.
 */
package com.alraren.ruizhidian.bean

data class StudyCommendCourseBean(
    var title: String,
    var commendCourseList: List<StudyCommendItemCourseBean>?
) : CourseFlowBaseBean(false) {
    override fun getHomeType(): Int = 2
}
