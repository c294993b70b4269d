/*
 * Holds one pushed-goods message: the goods details (required) plus nullable push ids and status
 * codes.
 */
package com.alraren.ruizhidian.bean

data class LivePushGoodsBean(
    var goodsInfo: LivePushGoodsInfoBean,
    var messageType: Int?,
    var pushId: String?,
    var pushStatus: Int?,
    var pushType: Int?,
    var requestId: String?
)
