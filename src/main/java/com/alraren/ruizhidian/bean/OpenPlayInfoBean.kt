package com.alraren.ruizhidian.bean

/**
 * 获取开启视频所需的参数
 */
data class OpenPlayInfoBean(
        val accessPwd: String?,
        val channelId: String?,
        val clientUrl: String?,
        val openUrl: String?
)
