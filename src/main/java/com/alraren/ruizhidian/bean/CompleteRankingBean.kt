/*
 * One ranking entry: counts, avatar, nickname, rank and clock-in flag.
 */
package com.alraren.ruizhidian.bean

/**
 * rankList nests this same type, so one instance can carry a full ranking.
 */
data class CompleteRankingBean(
    var completeNum: Int,
    var cumulativeNumStr: String,
    var headImg: String,
    var nickName: String,
    var rank: String,
    var rankNum: Int,
    var cumulativeProgress: String = "", // 累计进度
    var cumulativeProgressStr: String = "", // 累计进度 字符串
    var hasClockIn: Int,
    var rankList: MutableList<CompleteRankingBean>
)
