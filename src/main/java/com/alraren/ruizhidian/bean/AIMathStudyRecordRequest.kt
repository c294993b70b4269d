/*
 * Holds one study record for a lecture.
 */
package com.alraren.ruizhidian.bean

import androidx.annotation.Keep

/**
 * Only goodsId and lectureId must be given; the other fields default to null.
 */
@Keep
data class AIMathStudyRecordRequest(
    val studyRecordId: Long? = null,
    val goodsId: Long,
    val lectureId: Long,
    val stars: Int? = null,
    val score: Int? = null,
    val studyType: Int? = null
)
