/*
 * Pairs a lecture string with a selection flag and a count.
 */
package com.alraren.ruizhidian.bean

data class SelectLectureListBean(
    var isSelect: Boolean = false,
    var lecture: String,
    var lectureNum: Int = 0
) {
    /**
     * The no-argument form starts lectureNum at 1, not the primary default of 0.
     */
    constructor() : this(false, "", 1)
}
