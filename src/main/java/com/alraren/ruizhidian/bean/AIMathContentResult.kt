package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * AI 数学课程内容：关卡进度与剩余学习次数（为 null 时视为可学）
 */
@Keep
data class AIMathContentResult(
    /* 内容主键id*/
    @SerializedName(value = "contentId")
    val contentId: Long? = null,
    /*课程id*/
    @SerializedName(value = "lectureId")
    val lectureId: Long? = null,
    /*商品id*/
    @SerializedName(value = "goodsId")
    val goodsId: Long? = null,
    /*内容标题*/
    @SerializedName(value = "title")
    val title: String? = null,
    /*关卡*/
    @SerializedName(value = "checkpoints")
    val checkpoints: List<CheckpointInfo> = emptyList(),
    /*剩余学习次数*/
    @SerializedName(value = "aiMathStudyCount")
    val aiMathStudyCount: Int? = null,
) : Serializable
