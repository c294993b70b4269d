/*
 * Holds a settlement result read through Gson, with snake_case JSON keys mapped by SerializedName
 * and every field defaulted so that absent keys leave zero, empty or false values.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettlementContent(
    var score: Int = 0,
    @SerializedName("level_id")
    var levelId: String = "",
    @SerializedName("interaction_turns")
    var interactionTurns: Int = 0,
    @SerializedName("weak_tasks")
    var weakTasks: List<String> = emptyList(),
    var stars: Int = 0,
    @SerializedName("is_perfect")
    var isPerfect: Boolean = false,
    var timestamp: Long = 0L,
    override var raw: String = ""
) : BaseContent(raw)
