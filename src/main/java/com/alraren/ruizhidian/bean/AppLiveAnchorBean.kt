/*
 * Holds an anchor's profile strings and audience figures; both history counters default to zero
 * when omitted.
 */
package com.alraren.ruizhidian.bean

data class AppLiveAnchorBean (
    // 用户级别
    var anchorRank: String?,
    var appNickName: String?,
    var dkaUserId: String?,
    var headImg: String?,
    // 点赞数
    var historyLikes:Long = 0,
    // 观看人数
    var historyViewers:Long = 0,
    var onlinePeoples: String?
){

}
