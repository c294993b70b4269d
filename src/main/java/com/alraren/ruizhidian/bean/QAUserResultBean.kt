package com.alraren.ruizhidian.bean

/**
 * No field has a default or allows null, so every value must be supplied.
 */
data class QAUserResultBean(
    var answerCorrectNum: Int,// 正确答题数
    var avatarImageUrl: String,// 头像url
    var dkaUserId: String,// 用户ID
    var nickName: String,// 用户昵称
    var score: Int,// 积分
    var totalScore: Int,// 累计积分
    var totalCost: Int,// 累计米币
    var totalNum: Int// 总答题数
)
