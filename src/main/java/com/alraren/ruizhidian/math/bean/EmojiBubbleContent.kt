package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 表情气泡内容
 */
@Keep
data class EmojiBubbleContent(
    var action: String = "",
    var type: String = "",
    @SerializedName("emoji_type")
    var emojiType: String = "",
    var score: Long = 0L,
    @SerializedName("total_score")
    var totalScore: Long = 0L,
    override var raw: String = ""
) : BaseContent(raw)
