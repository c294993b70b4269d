/*
 * Holds today's study figures: per-category totals and studied counts, clock-in state, performance
 * text, ranking, study duration and image URLs.
 */
package com.alraren.ruizhidian.bean

/**
 * Only the two image URL fields have no default, so every constructor call must pass them,
 * possibly as null; performance defaults to "--".
 */
data class TodayPerformanceBean(
        var abhsAllCount: Int = 0,
        var abhsStudiedCount: Int = 0,
        var clockInCount: Int = 0,

        var gradeRuleImgUrl: String?, // 考核规则

        var hasStudiedCount: Int = 0,
        var kqtAllCount: Int = 0,
        var kqtStudiedCount: Int = 0,

        var performance: String = "--",

        var performanceImgUrl: String?, //报告

        var ranking: String = "",       // 学习排名

        var zckAllCount: Int = 0,
        var zckStudiedCount: Int = 0,

        //是否打卡
        var hasClockIn: Int = 0,

        var hasDoneNum: String = "",

        // 学了多久
        var learnDuration: String = ""
)
