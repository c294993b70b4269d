/*
 * User profile record whose nullable fields default to empty strings or zero.
 */
package com.alraren.ruizhidian.bean

data class CRUser(
    var name: String? = "",
    var age: Int? = 0,
    var city: String? = "",
    var gender: String? = "",
    var grade: String? = ""
)
