/*
 * Serializable goods group that checks whether its items' isChecked flags satisfy the group's
 * purchase rule.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class PkOpenCourseGroupItem(
    val buyNum: Int = 0,
    val goodsInfoList: List<PkOpenCourseGoodsInfo>? = null,
    val isRequired: Int = 0
) : Serializable {
    fun isMustBuy(): Boolean {
        // Only isRequired 0, which is also the default, counts as must-buy.
        return isRequired == 0
    }
    fun isGroupConditionMet(): Boolean {
        // A missing or empty list always meets the condition
        val costCount = goodsInfoList?.let {
            if (it.isEmpty()) {
                true
            } else if (isMustBuy()) {
                it.all { it.isChecked }
            } else {
                // Exact match: buyNum 2 over three items fails with one or three checked.
                it.count { it.isChecked } == buyNum
            }
        } ?: true
        return costCount
    }
}
