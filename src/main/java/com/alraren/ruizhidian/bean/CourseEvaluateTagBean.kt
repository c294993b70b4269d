/*
 * Exposes a course evaluation label to tag selection via labelName.
 */
package com.alraren.ruizhidian.bean

data class CourseEvaluateTagBean(
    var labelName: String,
    var labelId: Int
) : TagSelectBaseBean() {

    override fun getTagName(): String {
        return labelName
    }
}
