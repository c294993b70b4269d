/*
 * Holds version data read from JSON by Gson, linking a version to goods and course identifiers.
 */
package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is missing.
 */
@Keep
data class AIMathVersionResult(
    @SerializedName("versionId") val versionId: Long? = null,
    @SerializedName("versionName") val versionName: String? = null,
    @SerializedName("goodsId") val goodsId: Long? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("courseGoodsId") val courseGoodsId: Long? = null,
    @SerializedName("courseId") val courseId: Long? = null
)
