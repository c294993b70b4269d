/*
 * Holds only the goods type used when querying order information.
 */
package com.alraren.ruizhidian.bean

data class OrderInfoQueryBean(
    //商品类别
    val goodsType: Int
)
