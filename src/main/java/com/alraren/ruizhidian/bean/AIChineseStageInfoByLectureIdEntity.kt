package com.alraren.ruizhidian.bean

/**
 * 按讲次取的大语文课程包：各环节、剩余学习次数与页面地址
 */
data class AIChineseStageInfoByLectureIdEntity(
    var aiPackId: Int = 0,
    var goodsStudyCount: Int? = null,
    var h5Url: String? = null,
    var aiTeachPackStageInfo: List<AiTeachPackStageInfo> = emptyList(),
)
