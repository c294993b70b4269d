/*
 * Describes one question with its content, options, answer, analysis, score and sort order, read
 * from JSON by Gson, with one AIMathOption per choice.
 */
package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing options list or answer.
 */
@Keep
data class AIMathQuestion(
    @SerializedName("questionId") val questionId: Long? = null,
    @SerializedName("questionType") val questionType: Int? = null,
    @SerializedName("questionContent") val questionContent: String? = null,
    @SerializedName("options") val options: List<AIMathOption>? = null,
    @SerializedName("answer") val answer: String? = null,
    @SerializedName("analysis") val analysis: String? = null,
    @SerializedName("score") val score: Int? = null,
    @SerializedName("sort") val sort: Int? = null
)
