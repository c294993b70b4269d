/*
 * Carries a list of diagnostic results plus a next-action label; Gson maps snake_case JSON keys
 * onto these fields.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The results list starts empty when built in code.
 */
@Keep
data class DiagnosticContent(
    @SerializedName("next_action_label") var nextActionLabel: String = "",
    @SerializedName("diagnostic_results") var diagnosticResults: List<DiagnosticResultItem> = listOf(),
    override var raw: String = ""
) : BaseContent(raw)
