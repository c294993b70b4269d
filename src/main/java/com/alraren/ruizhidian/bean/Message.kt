/*
 * Holds one chat message and its stream-end flag.
 */
package com.alraren.ruizhidian.bean

/**
 *  @description ai对话实体类
 */
data class Message (
    var content: String? = "",
    var role: String = "",
    var isEnd: String = "false",  // 文字流是否结束
    var motion: String? = "",   // 动作
){

    /**
     * Only the exact string "true" returns true.
     */
    fun isEndMask(): Boolean {
        return isEnd == "true"
    }
}
