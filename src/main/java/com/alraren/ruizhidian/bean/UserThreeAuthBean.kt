package com.alraren.ruizhidian.bean

/**
 * 实名认证相关
 */
data class UserThreeAuthBean (
    var realName : String,
    var idCardNo : String,
    var cardTelephone : String,
    var authUrl : String
)
