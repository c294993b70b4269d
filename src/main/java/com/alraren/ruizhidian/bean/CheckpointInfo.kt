package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
type int 关卡类型
stars int 星级
status int 状态
imageUrl String 地图图标
name String 名称
isSkipped int 是否可以跳过
score	当前积分	number
 */
@Keep
data class CheckpointInfo(
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("isSkipped")
    val isSkipped: Int,//是否可以跳过
    @SerializedName("name")
    val name: String,
    @SerializedName("stars")
    val stars: Int,
    @SerializedName("score")
    val score: Int,//当前积分
    @SerializedName("status")
    val status: Int,//状态
    @SerializedName("type")
    val type: Int,//模式
    @SerializedName("studyCount")
    var studyCount: Int?//练习次数
) : Serializable
