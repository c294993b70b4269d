/*
 * Groups nullable userId, appId and appSecret strings into one data class value.
 */
package com.alraren.ruizhidian.bean

data class LivePlvInfoBean(
    var userId: String?,
    var appSecret: String?,
    var appId: String?
)
