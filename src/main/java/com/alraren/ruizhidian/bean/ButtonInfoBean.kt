/*
 * Holds a button's text, message, type (default 1), remark and packBuyBonusId.
 */
package com.alraren.ruizhidian.bean

data class ButtonInfoBean(
    var buttonMsg: String?,
    var buttonText: String?,
    var buttonType: Int = 1,
    var remark:String?,
    var packBuyBonusId:String?
)
