/*
 * Holds one session's identifiers, status and display settings as a data class; watchTimes is the
 * only field with a default, zero.
 */
package com.alraren.ruizhidian.bean

data class AppSessionBean (
    var channelId: String?,
    // 跑马灯名称
    var marqueeName: String?,
    var mayTime: Int,
    // 是否开启模板
    var openTemplate: Int,
    // 场次id
    var sessionId: String?,
    // 场次名称
    var sessionName: String?,
    // 场次状态值
    var sessionStatus: Int,
    var sessionText: String?,
    var sessionTime: String?,
    // url图片
    var splashImg: String?,
    var tryWatch: Int,
    // 视频id
    var videoId: String?,
    var watchTimes:Long = 0,
    var smallWindowNum: String
)
{

}
