/*
 * A serializable pair of non-null strings: a level name and a goods price.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class OrderTaoKeItemLevelBean (
    var levelName:String, // 粉丝接单信息
    var goodsPrice:String // 商品价格
):Serializable
