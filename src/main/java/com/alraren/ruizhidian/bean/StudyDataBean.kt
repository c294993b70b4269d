/*
 * Holds study counts and rank as display strings, each defaulting to a dash; type defaults to 1.
 */
package com.alraren.ruizhidian.bean

data class StudyDataBean(
    var completeNum: String = "-",          // 完成数量
    var continuityNum: String = "-",        // 连续学习
    var cumulativeNum: String = "-",        // 累计
    var rank: String = "-",            // 排名
    var type: Int = 1
)
