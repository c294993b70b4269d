package com.alraren.ruizhidian.bean

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class PkOpenCourseBean(
    val assignMode: Int = 0, // 是否支持选语文朗读课
    val goodsGroupId: Int = 0, // 商品分组 ID
    val goodsId: Int = 0, // 商品 ID
    val groupName: String? = null, // 分组名称
    val itemList: List<PkOpenCourseGroupItem>? = null
) : Serializable
