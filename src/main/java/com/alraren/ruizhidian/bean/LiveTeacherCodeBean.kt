/*
 * Pairs a teacher code with an H5 page URL, where both values are required.
 */
package com.alraren.ruizhidian.bean

data class LiveTeacherCodeBean(
    val h5Url:String,
    val teacherCode:String
)
