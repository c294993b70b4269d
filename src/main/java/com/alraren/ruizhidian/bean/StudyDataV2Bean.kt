package com.alraren.ruizhidian.bean

/**
 *    desc   : 学习助手里的个人详情学习数据
 */
data class StudyDataV2Bean(
    /**
     * accumulateHasDoneNum : 10
     * clockInNum : 20
     * hasDoneNum : 5
     * rank : 21
     */

    var accumulateHasDoneNum: String = "",
    var accumulateLearnDuration: String = "",
    var clockInNum: String = "",
    var hasClockIn: Int,
    var hasDoneNum: String = "",
    var rank: String = ""
)
