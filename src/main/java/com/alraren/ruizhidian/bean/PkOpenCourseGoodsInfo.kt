/*
 * Serializable goods entry: fixed catalog fields plus mutable selection flags that callers change
 * in place.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class PkOpenCourseGoodsInfo (
    val goodsCoverUrl: String? = null,
    val goodsId: Int = 0,
    val goodsName: String? = null,
    val goodsType: Int = 0,
    val onlineStatus: Int = 0,
    val saleStatus: Int = 0,
    val relateGoodsStatus: Int = 0,
    val relateGoodsStatusDesc: String? = null,
    var isChecked: Boolean = false,
    var isCanSelect: Boolean = true,
    var isMustBuy: Boolean = false,

) : Serializable {
    /**
     * True only when relateGoodsStatus is exactly 2; any other value, including the default 0,
     * gives false.
     */
    fun isCanOpen(): Boolean {
        return relateGoodsStatus == 2
    }
}
