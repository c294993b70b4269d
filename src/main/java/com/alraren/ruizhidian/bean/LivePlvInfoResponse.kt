/*
 * Carries one nullable polyInfo string, compared by value as a data class.
 */
package com.alraren.ruizhidian.bean

data class LivePlvInfoResponse(
    var polyInfo: String?
)
