package com.alraren.ruizhidian.math.bean

import org.json.JSONArray
import org.json.JSONObject

/**
 * A null array gives an empty list, and entries that are not objects are skipped. Missing fields
 * become empty strings.
 */
private fun JSONArray?.parseDiagnosticResults(): List<DiagnosticResultItem> {
    if (this == null) return emptyList()
    return buildList {
        for (index in 0 until length()) {
            val item = optJSONObject(index) ?: continue
            add(
                DiagnosticResultItem(
                    item.optString("feedback"),
                    item.optString("dimension"),
                    item.optString("status")
                )
            )
        }
    }
}

/**
 * LinkedHashMap keeps the JSON key order even though the declared type is HashMap. Values that are
 * not numbers become 0.
 */
private fun JSONObject?.parseScores(): HashMap<String, Int> {
    if (this == null) return HashMap()
    val iterator = keys() ?: return HashMap()
    val map = LinkedHashMap<String, Int>()
    while (iterator.hasNext()) {
        val key = iterator.next()
        map[key] = optInt(key)
    }
    return map
}

private fun JSONArray?.parseStudyReportDimensions(): List<StudyReportDimensionItem> {
    if (this == null) return emptyList()
    return buildList {
        for (index in 0 until length()) {
            val item = optJSONObject(index) ?: continue
            add(
                StudyReportDimensionItem(
                    item.optString("name"),
                    item.optString("tag"),
                    item.optInt("stars"),
                    item.optString("content")
                )
            )
        }
    }
}
