package com.alraren.ruizhidian.bean

/**
 * AI 课程包子阶段（stage）列表项。
 * 所有字段都有默认值。
 */
data class AiTeachPackStageInfo(
    var sortIndex: Int = 0,
    var status: Int = 0,
    var aiTeachPackStageId: Int = 0,
    var name: String = "",
    var aiPackId: Int = 0,
    var aiPackName: String = "",
    var botId: String = "",
    var lectureMaterial: String = "",
    var param: String = "",
    var score: Int = 0,
)
