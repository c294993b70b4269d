/*
 * Holds the body of a streaming AI-math request, combining user, course, teacher room
 * configuration, progress and session with the current user input. The SerializedName annotations
 * give the snake_case keys Gson uses, so the teacher property is written as room_config. userText
 * defaults to null when there is no new input.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.alraren.ruizhidian.bean.AIMathContentResult
import com.alraren.ruizhidian.bean.VirtualTeacherResult
import com.alraren.ruizhidian.math.net.bean.UserInfo
import com.google.gson.annotations.SerializedName

@Keep
data class AiMathStreamRequest(
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("course_info")
    val courseInfo: AIMathContentResult,
    @SerializedName("room_config")
    val teacher: VirtualTeacherResult,
    val progress: String,
    @SerializedName("session_id")
    val sessionId: String,
    /**
     * 本次用户输入的内容
     */
    @SerializedName("user_text")
    val userText: String? = null,
    @SerializedName("goods_id")
    val goodsId: String,
    @SerializedName("lecture_id")
    val lectureId: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("level_id")
    val levelId: String?,
)
