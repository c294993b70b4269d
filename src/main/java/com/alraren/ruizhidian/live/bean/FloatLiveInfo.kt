/*
 * Plain data class that bundles one live session's channel, media key, session, token, user id,
 * cover, nickname and H5 URL.
 */
package com.alraren.ruizhidian.live.bean

data class FloatLiveInfo(
    val channelId: String,
    val coverImg: String,
    val liveNickName: String,
    val mediaChannelKey: String,
    val sessionId: String,
    val sessionName: String,
    val smallWindowNum: Int,
    val token: String,
    val userId: Long,
    val liveH5Url: String
)
