/*
 * Pairs a ban type with a user id, both nullable strings.
 */
package com.alraren.ruizhidian.bean

data class LiveShieldDataBean(
    var banType: String?,
    var userId: String?
)
