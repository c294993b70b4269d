/*
 * Bundles one request's string identifiers and query text with course, level and user objects.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.math.net.bean.UserInfo

/**
 * Every property is a non-null val with no default, so all nine must be supplied at construction.
 */
data class BGRequestBean(
    val app_id: String,
    val space_id: String,
    val query: String,
    val course_info: AIChineseStageInfo.AiCourseTemplateInfo,
    val level_config: AiTeachPackStageInfo,
    val user_info: UserInfo,
    val goods_id: String,
    val lecture_id: String,
    val session_id: String,
)
