/*
 * Holds one user version record decoded by Gson, linking a named version and its status to a
 * course goods id and a course id.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only relatType is mutable, and it starts at 0; every other field starts as null.
 */
@Keep
data class AiMathUserVersionBean(
    @SerializedName("versionId")
    val versionId: Long? = null,
    @SerializedName("versionName")
    val versionName: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("courseGoodsId")
    val courseGoodsId: Long? = null,
    @SerializedName("courseId")
    val courseId: Long? = null,
    @SerializedName("relatType")
    var relatType: Int? = 0
)
