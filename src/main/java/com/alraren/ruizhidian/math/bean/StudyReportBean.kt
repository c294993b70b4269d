package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep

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
    /**
     * Parses again on every call. Returns null when content is blank or holds no readable report.
     */
    fun parseContent(): StudyReportContent? {
        return parseStudyReport(content)
    }
}
