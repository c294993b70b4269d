/*
 * Serializable result linking one goods id to its mutable list of pack-buy entries; the nested
 * PackBuyInfoListBean is Serializable as well.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class PackBuyGoodsResultBean(
        var goodsId:String,
        var listText:String,
        var intoText:String?,
        var packBuyInfoList:MutableList<PackBuyInfoListBean>
): Serializable
