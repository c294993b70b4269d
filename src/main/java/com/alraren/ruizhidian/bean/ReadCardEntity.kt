/*
 * Holds one answer-card row for a list adapter that shows several row types.
 */
package com.alraren.ruizhidian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 类 名：ReadCardEntity
 * 简 述： 答题卡数据实体
 */
data class ReadCardEntity(
    var innerIndex:Int = 0,
    var innerTitle:String = "",
    var content:String = ""
):MultiItemEntity{
    override val itemType: Int get() {
        // Only innerIndex 2 gives type 2; any other index, such as the default 0, gives 1.
        return if (innerIndex!=2) 1 else 2
    }

}
