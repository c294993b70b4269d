/*
 * Groups a partner's avatar link, nickname and voice setting, all nullable.
 */
package com.alraren.ruizhidian.bean

data class AiPartnerTeacherInfoBean (
    var avatarUrl: String?,
    var nickName: String?,
    var voiceColor: String?
)
