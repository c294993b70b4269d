/*
 * Holds the parsed study report, filled either by Gson through the SerializedName keys or field by
 * field in parseStudyReport, with empty defaults for every field.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudyReportContent(
    @SerializedName("topic_title")
    var topicTitle: String = "",
    @SerializedName("overall_grade")
    var overallGrade: String = "",
    @SerializedName("radar_chart")
    var radarChart: Map<String, @JvmSuppressWildcards Int> = emptyMap(),
    @SerializedName("overall_summary")
    var overallSummary: String = "",
    var dimensions: List<StudyReportDimensionItem> = emptyList(),
    var qrCodeUrl: String? = null,
    override var raw: String = ""
) : BaseContent(raw)
