package com.alraren.ruizhidian.courseMentor.bean

import androidx.annotation.Keep

/**
 * 课程服务微信顾问
 */
@Keep
data class CourseMentor(
    /**
     * 提示内容
     */
    val alertContent: String,

    /**
     * 绑定微信提示
     */
    val bindWechatAlert: String,

    /**
     * 导师类别id
     */
    val mentorId: Int,

    /**
     * 导师类别名称
     */
    val mentorName: String,

    /**
     * 导师类型
     */
    val mentorType: Int,

    /**
     * 导师类型名称
     */
    val mentorTypeName: String,

    /**
     * 小程序id
     */
    val miniProgramId: String,

    /**
     * 小程序path
     */
    val miniProgramPath: String,

    /**
     * 微信号
     */
    val weChatNum: String,

    /**
     * 微信二维码地址
     */
    val wechatQrCodeUrl: String
)
