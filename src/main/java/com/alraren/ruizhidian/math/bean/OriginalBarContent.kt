package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * { "title": "...", "content": "...", "show_original_bar": ... }
 */
@Keep
data class OriginalBarContent(
    val title: String = "",
    val content: String = "",
    @SerializedName("show_original_bar")
    val show_original_bar: Boolean = false
) : BaseContent("")
