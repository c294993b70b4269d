/*
 * Serializable record of one pack-buy entry, where only packBuyUrl may be null.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class PackBuyInfoListBean(
        var packBuyId:String,
        var packBuyText:String,
        var packName:String,
        var packBuyType:Int,
        var packBuyUrl:String?
): Serializable {
}
