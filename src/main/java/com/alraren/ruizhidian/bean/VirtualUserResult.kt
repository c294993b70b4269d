/*
 * Carries a nickname and avatar URL read from matching JSON keys by Gson.
 */
package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets the object be written with Java serialization.
 */
@Keep
data class VirtualUserResult(
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("avatarUrl")
    val avatarUrl: String
) : Serializable
