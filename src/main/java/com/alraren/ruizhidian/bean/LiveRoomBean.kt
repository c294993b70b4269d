/*
 * Holds one live room's chat, anchor and session data plus a string-to-string session text map,
 * where only watchUserInfo must be non-null.
 */
package com.alraren.ruizhidian.bean

data class LiveRoomBean(
    var appChatInfo: AppChatInfoBean?,
    var appLiveAnchor: AppLiveAnchorBean?,
    var appSession: AppSessionBean?,
    var sessionTextMap: Map<String,String>?,
    var watchUserInfo: WatchUserInfo
) {
    /**
     * String constants naming live-room states: countdown, start, waiting, limits, login
     * requirements, end, playback and their trial-viewing variants, each with a value equal to its
     * own name.
     */
    companion object {
        const val LIVE_COUNT_DOWN = "LIVE_COUNT_DOWN"//距离开播还有x分钟
        const val LIVE_START = "LIVE_START" //直播开始
        const val LIVE_START_TIME = "LIVE_START_TIME" //开播时间
        const val LIVE_WAIT_LIVE = "LIVE_WAIT_LIVE" //等待直播
        const val LIVE_LIMITS = "LIVE_LIMITS" //直播限制
        const val LIVE_NEED_LOGIN = "LIVE_NEED_LOGIN" //直播需要登录
        const val LIVE_TRY_NEED_LOGIN = "LIVE_TRY_NEED_LOGIN" //试看需要登录
        const val LIVE_END = "LIVE_END" //直播结束
        const val LIVE_PLAY_BACK = "LIVE_PLAY_BACK" //直播回放
        const val LIVE_TRY_LIMITS = "LIVE_TRY_LIMITS" //试看限制
        const val LIVE_TRY_WAIT_LIMITS = "LIVE_TRY_WAIT_LIMITS"
        const val LIVE_TRY_WAIT = "LIVE_TRY_WAIT"//试看等待
    }

}
