/*
 * Holds one answer option that AIMathQuestion lists, read from JSON by Gson.
 */
package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null.
 */
@Keep
data class AIMathOption(
    @SerializedName("optionId")
    val optionId: Long? = null,
    @SerializedName("optionContent")
    val optionContent: String? = null,
    @SerializedName("isCorrect")
    val isCorrect: Int? = null,
    @SerializedName("sort")
    val sort: Int? = null
)
