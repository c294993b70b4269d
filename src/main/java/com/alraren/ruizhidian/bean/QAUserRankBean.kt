/*
 * Wraps a nullable list of QACurrentRankInfo player rank entries.
 */
package com.alraren.ruizhidian.bean

data class QAUserRankBean(
    var list: ArrayList<QACurrentRankInfo>?// 玩家列表
)
