/*
 * Holds one user's profile as read by Gson; @SerializedName maps the JSON key user_id onto userId.
 */
package com.alraren.ruizhidian.math.net.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("name")
    val name: String,
    val age: Int,
    val city: String,
    val gender: String,
    val grade: String
)
