/*
 * Holds one punch day's date, description and changeable state, plus optional goods and course
 * fields that default to null.
 */
package com.alraren.ruizhidian.bean

data class PkUserPunchDetailBean (
    val punchDate: String,
    val punchDesc: String,
    var state: Int,
    var aiGoodsId: Int? = null,
    var aiCourseId: Long? = null,
    var aiGoodsCoverUrl: String? = null,
    var aiGoodsName: String? = null
)
