/*
 * Holds content and share fields, all nullable, and reports home type 1 to its base.
 */
package com.alraren.ruizhidian.bean

data class StudyCustomItemContentBean(
    var content: String?,
    var title: String?,
    var shareTitle: String?,
    var shareContent: String?,
    var sharePicList: List<String>?
) : CourseFlowBaseBean(false) {
    override fun getHomeType(): Int = 1
}
