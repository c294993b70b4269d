/*
 * Three checks decide whether a goods group meets its purchase condition by branching on
 * goodsGroupType: 1 needs every item, 2 compares a count with buyNum, and any other type passes.
 * They differ in which items count: bought plus checked, bought only, or only selectable checked
 * ones. A null goodsInfoList passes in every check.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class QGPreconditionGroupBean(
    var buyNum: Int = 0,
    var goodsGroupTitle: String? = null,
    var goodsGroupType: Int = 0,
    var goodsInfoList: List<QGPreconditionGoodsInfoBean>? = null,
    var goodsNum: Int = 0
) : Serializable {
    /**
     * 判断当前分组是否满足条件（根据 goodsGroupType）
     */
    fun isGroupConditionMet(): Boolean {
        val goodsList = goodsInfoList ?: return true

        return when (goodsGroupType) {
            1 -> {
                // 全选模式：所有 isBuy == false 的商品必须被选中
                goodsList.filter { !it.isBuy }.takeIf { it.isNotEmpty() }?.all { it.isChecked } ?: true
            }

            2 -> {
                // 指定数量模式：已购买数量 + 选择数量 >= buyNum
                val buyCount = goodsList.count { it.isBuy }
                val selectedCount = goodsList.count { !it.isBuy && it.isChecked }
                (buyCount + selectedCount) >= buyNum
            }

            else -> true
        }
    }

    /**
     * 判断当前分组是否满足原条件（根据 goodsGroupType）
     */
    fun isOriginGroupConditionMet(): Boolean {
        val goodsList = goodsInfoList ?: return true

        return when (goodsGroupType) {
            1 -> {
                // 全选模式：所有商品都必须已购买
                if (goodsList.isEmpty()) {
                    true
                } else {
                    goodsList.all { it.isBuy == true }
                }
            }

            2 -> {
                // 指定数量模式：已购买数量 >= buyNum
                goodsList.count { it.isBuy == true } >= buyNum
            }

            else -> true
        }
    }

    /**
     * 判断当前分组是否满足PK条件（根据 goodsGroupType），只看可选择的商品
     */
    fun isPkGroupConditionMet(): Boolean {
        val goodsList = goodsInfoList ?: return true
        // Items with isCanSelect false are ignored, whether bought or not.
        val canSelectList = goodsList.filter { it.isCanSelect }
        // 没有可选择的商品
        if (canSelectList.isEmpty()) {
            return true
        }
        return when (goodsGroupType) {
            1 -> {
                // 全选
                canSelectList.takeIf { it.isNotEmpty() }?.all { it.isChecked } ?: true
            }

            2 -> {
                // 指定数量模式：选择数量在 1..buyNum 之间
                val selectedCount = canSelectList.count { it.isChecked }
                // With buyNum 0 the range is empty, so this returns false; selecting more than
                // buyNum also fails.
                selectedCount in 1..buyNum
            }

            else -> true
        }
    }
}
