/*
 * Pairs a goods id with optional search results and comparison entries.
 */
package com.alraren.ruizhidian.bean

data class AiRelateGoodsBean (
    val goodsId: Int,
    val goodsInfoList: List<CourseSearchBean>?,
    val pkContentList: MutableList<AllpurchasePkGoodsBean>?
)
