/*
 * Turns a report's content string into a StudyReportContent, first through Gson and then, if that
 * yields nothing usable, by reading fields with org.json. Both paths store the original text in
 * raw, and blank or unparseable input yields null.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.alraren.ruizhidian.utils.JsonUtils
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

@Keep
data class StudyReportBean(
    val content: String,
    val dkaUserId: Long,
    val goodsId: Long,
    val id: Int,
    val lectureId: Int,
    val qrCodeUrl: String?,
    val studyType: Int,
    val sortIndex: Int
) {
    fun parseContent(): StudyReportContent? {
        return parseStudyReport(content)
    }
}

fun parseStudyReport(content: String?): StudyReportContent? {
    if (content.isNullOrBlank()) return null
    
    // A Gson result with no non-blank text and no chart or dimension entries counts as unusable
    // and is dropped, so the manual path gets a try.
    val gsonReport = JsonUtils.fromJson(content, StudyReportContent::class.java)
        ?.takeIf { it.hasContent() }
        ?.apply { if (raw.isBlank()) raw = content }
    if (gsonReport != null) return gsonReport

    val root = parseJsonObject(content) ?: return null

    // qrCodeUrl is left at its null default on this path.
    return StudyReportContent(
        topicTitle = root.optString("topic_title"),
        overallGrade = root.optString("overall_grade"),
        radarChart = parseRadarChart(root.optJSONObject("radar_chart")),
        overallSummary = root.optString("overall_summary"),
        dimensions = parseDimensions(root.optJSONArray("dimensions")),
        raw = content,
    )
}

private fun StudyReportContent.hasContent(): Boolean {
    return topicTitle.isNotBlank() ||
        overallGrade.isNotBlank() ||
        overallSummary.isNotBlank() ||
        radarChart.isNotEmpty() ||
        dimensions.isNotEmpty()
}

/**
 * Each key maps to its value as an int; values that optInt cannot read as a number become 0.
 */
private fun parseRadarChart(source: JSONObject?): Map<String, Int> {
    if (source == null) return emptyMap()
    val keys = source.keys() ?: return emptyMap()
    return buildMap {
        keys.forEach { key ->
            put(key, source.optInt(key))
        }
    }
}

private fun parseDimensions(source: JSONArray?): List<StudyReportDimensionItem> {
    if (source == null) return emptyList()

    return buildList {
        for (index in 0 until source.length()) {
            // Array entries that are not objects are skipped, and missing fields inside an object
            // become empty strings or 0.
            val item = source.optJSONObject(index) ?: continue
            add(
                StudyReportDimensionItem(
                    name = item.optString("name"),
                    tag = item.optString("tag"),
                    stars = item.optInt("stars"),
                    content = item.optString("content")
                )
            )
        }
    }
}

// The content may be a JSON object or a JSON string that itself holds one.
private fun parseJsonObject(content: String): JSONObject? {
    // Any parse error is caught and turned into null, as is a top-level value that is neither an
    // object nor a string.
    return runCatching {
        when (val value = JSONTokener(content).nextValue()) {
            is JSONObject -> value
            is String -> JSONTokener(value).nextValue() as? JSONObject
            else -> null
        }
    }.getOrNull()
}
