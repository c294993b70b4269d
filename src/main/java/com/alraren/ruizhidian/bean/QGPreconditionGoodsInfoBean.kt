/*
 * Holds one goods entry for preconditions, with selection flags beside its sale and online codes.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class QGPreconditionGoodsInfoBean(
    var goodsCoverUrl: String? = null,
    var goodsId: Int = 0,
    var goodsName: String? = null,
    var isBuy: Boolean = false,
    var goodsType: Int = 0,
    var addPurchaseGoodsIdList: List<String> = ArrayList(),
    var onlineState: Int = 0,
    var saleStatus: Int = 0,
    var isChecked: Boolean = false,
    var isCanSelect: Boolean = true
) : Serializable {

    fun isSelectable(): Boolean {
        // Both codes must match, so for example onlineState 5 with saleStatus 0 gives false.
        return onlineState == 5 && saleStatus == 1
    }
}
