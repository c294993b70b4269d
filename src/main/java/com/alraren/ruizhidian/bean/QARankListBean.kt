/*
 * Bundles a course's ranking data; every field except the non-null course name may be null.
 */
package com.alraren.ruizhidian.bean

import java.util.ArrayList

data class QARankListBean(
        //当前的课程名称：
        val courseName: String,
        // 当前的排名(我的)
        var currentRankInfo: QACurrentRankInfo?,
        //勋章列表
        var medalInfoList: ArrayList<QAMedalInfoBean>?,
        // 排名列表
        var rankList: QAUserRankBean?)
