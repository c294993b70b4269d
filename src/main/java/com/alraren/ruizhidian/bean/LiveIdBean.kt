/*
 * Holds one live session's ids, name, status and playback details, all nullable.
 */
package com.alraren.ruizhidian.bean

data class LiveIdBean(
    var liveId: String?,
    var channelId: String?,
    var liveName: String?,
    var liveStatus: Int?,
    var playBackEnabled: Int?,
    var playUrl: String?
)
