package com.alraren.ruizhidian.bean

/**
 * Grade may come back as an empty string as well as null; both mean no grade chosen yet.
 */
data class PkFirstBuyInfo(
    var grade: String?, // 年级名称，可能返回空字符串，需要接口2获取列表选择
    val hasBuy: Boolean, // 是否购买过
    var firstNoGradePopUpTemplate: String?, // 未选择年级提示
    var firstPkGradePopUpTemplate: String?, // 12 年级外的提示
    var countPromptPopText: String?, // 补充说明
    val chineseRead: Int, // 是否开通了语文朗读，0-1
    val aiPkText: String?, // AI 对战文案
    val realPersonPKText: String? // 真人 PK 文案
)
