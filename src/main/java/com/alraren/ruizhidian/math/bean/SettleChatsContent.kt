package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 结算聊天内容 { "score": ..., "stars": ..., "teacher_speech": "...", "classmate_chats": [...] }
 */
@Keep
data class SettleChatsContent(
    var score: Int = 0,
    var stars: Int = 0,
    @SerializedName("teacher_speech")
    var teacherSpeech: String = "",
    @SerializedName("classmate_chats")
    var classmateChats: List<String> = emptyList(),
    override var raw: String = ""
) : BaseContent(raw)
