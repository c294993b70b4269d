package com.alraren.ruizhidian.bean

/**
 * code and sid default to 1; userId and payload must always be passed.
 */
data class QASocketPublicParamsBean(
    val code: Int = 1,// 类型
    var userId: Long, // 用户ID
    var sid: Int = 1,// 场次ID
    var payload: String // 具体组装内容
)
