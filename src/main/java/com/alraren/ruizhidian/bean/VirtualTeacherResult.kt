/*
 * Describes one virtual teacher with read-only properties, and each @SerializedName gives the JSON
 * key that Gson maps onto it.
 */
package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VirtualTeacherResult(
    @SerializedName("avatarUrl")
    val avatarUrl: String,
    @SerializedName("gifUrl")
    val gifUrl: String,
    @SerializedName("introduce")
    val introduce: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("timbre")
    val timbre: String,
    @SerializedName("virtualTeacherId")
    val virtualTeacherId: Int
)
