/*
 * Describes a content record read through Gson, with three ids, a title and four LevelInfo
 * entries.
 */
package com.alraren.ruizhidian.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves that field null, and each
 * SerializedName pins its JSON key.
 */
@Keep
data class GetContentAllCbResult(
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
    @SerializedName(value = "cbOne")
    val cbOne: LevelInfo? = null,
    @SerializedName(value = "cbTwo")
    val cbTwo: LevelInfo? = null,
    @SerializedName(value = "cbThree")
    val cbThree: LevelInfo? = null,
    @SerializedName(value = "cbFour")
    val cbFour: LevelInfo? = null
)
