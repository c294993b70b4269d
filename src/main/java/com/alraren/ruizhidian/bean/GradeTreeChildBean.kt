/*
 * One child grade entry; only its isSelect flag can change after construction.
 */
package com.alraren.ruizhidian.bean

data class GradeTreeChildBean(
    val gradeId: Int,
    val gradeName: String,
    var isSelect: Boolean
)
