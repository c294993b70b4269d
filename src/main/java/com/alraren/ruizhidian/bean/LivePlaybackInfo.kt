package com.alraren.ruizhidian.bean

// 直播回放数据类
data class LivePlaybackInfo(
    var currentPosition: Int, // 当前播放进度
    var totalTime: Int,       // 总时长
    var isPlaying: Boolean    // 是否正在播放
)
