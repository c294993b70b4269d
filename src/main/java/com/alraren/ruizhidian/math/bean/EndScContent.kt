/*
 * Holds the end-of-level flags that Gson reads from an end message's "sc" object.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class EndScContent(
    @SerializedName("is_level_finished")
    var isLevelFinished: Boolean = false,
    var intent: String = "",
    @SerializedName("is_correct")
    var isCorrect: Boolean = false,
    @SerializedName("is_perfect")
    var isPerfect: Boolean = false
) : Serializable
