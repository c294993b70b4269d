/*
 * Decides whether a list of precondition groups is satisfied, in three variants that differ only
 * in which per-group check they call. Each variant treats a null or empty list as met, then
 * combines the group results with any for matchMode 1 and all for matchMode 2, and reports every
 * other mode as met.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class QGPreconditionBean(
    var goodsGroupList: ArrayList<QGPreconditionGroupBean>? = null,
    var matchMode: Int = 0 // 1=任选，2=全选
) : Serializable {
    /**
     * 综合判断所有条件分组
     * 任意模式：有一个分组满足就可以
     * 全选模式：所有分组都满足才行
     */
    fun isConditionMet(): Boolean {
        // This early return for null input is what lets the later non-null assertions hold.
        if (goodsGroupList.isNullOrEmpty()) return true
        return when (matchMode) {
            1 -> { // 任意模式：有一个分组满足即可
                goodsGroupList!!.any { it.isGroupConditionMet() }
            }
            2 -> { // 全选模式：所有分组都需满足
                // Example: two groups giving true and false yield true under mode 1 but false
                // under mode 2.
                goodsGroupList!!.all { it.isGroupConditionMet() }
            }
            else -> true // 其他模式视为满足
        }
    }

    /**
     * 综合判断原始条件组（按matchMode）
     * 全选=2时：所有条件组都满足才行
     * 任选=1时：有一个条件组满足即可
     */
    fun isOriginConditionMet(): Boolean {
        if (goodsGroupList.isNullOrEmpty()) return true
        return when (matchMode) {
            1 -> { // 任意模式：有一个条件组满足即可
                goodsGroupList!!.any { it.isOriginGroupConditionMet() }
            }
            2 -> { // 全选模式：所有条件组都需满足
                goodsGroupList!!.all { it.isOriginGroupConditionMet() }
            }
            else -> true // 其他模式视为满足
        }
    }

    /**
     * 综合判断PK条件组（按matchMode）
     */
    fun isPkConditionMet(): Boolean {
        if (goodsGroupList.isNullOrEmpty()) return true
        return when (matchMode) {
            1 -> { // 任意模式：有一个条件组满足即可
                goodsGroupList!!.any { it.isPkGroupConditionMet() }
            }
            2 -> { // 全选模式：所有条件组都需要满足
                goodsGroupList!!.all { it.isPkGroupConditionMet() }
            }
            else -> true // 其他模式视为满足
        }
    }
}
