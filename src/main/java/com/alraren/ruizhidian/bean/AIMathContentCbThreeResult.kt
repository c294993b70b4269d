package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 课程内容中 cbThree 一关，取自 getContentCbThree
 */
@Keep
data class AIMathContentCbThreeResult(
    /* 内容主键id*/
    @SerializedName(value = "contentId")
    val contentId: Long? = null,
    /*内容标题*/
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "cbThree")
    val cbThree: LevelInfo? = null
)
