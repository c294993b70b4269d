/*
 * Holds one reward's fixed name and detail, with a state and state name that can be changed.
 */
package com.alraren.ruizhidian.bean

data class PkUserRewardStateBean(
    val name: String,
    val detail: String,
    var state: Int,
    var stateName: String
)
