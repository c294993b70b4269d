/*
 * Holds a give count and five chat-related integer settings for one chat, as a plain data class.
 */
package com.alraren.ruizhidian.bean

data class AppChatInfoBean(
        var giveCount: Int,
        var mayChat: Int,
        var mayGiveHearten: Int,
        var mayGoods: Int,
        var mayReward: Int,
        var mayVoice: Int
)
