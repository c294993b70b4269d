/*
 * Holds a goods item's purchase and enrollment state from the server; every field is nullable.
 */
package com.alraren.ruizhidian.math.net.bean

import androidx.annotation.Keep

@Keep
data class GoodsPurchaseStatus(
    val goodsId: Int?, // 商品Id
    val goodsType: Int?, // 商品类型
    val joinStatus: Int?, // 入学状态
    val pkMode: Int?, // 是否开启了pk
)
