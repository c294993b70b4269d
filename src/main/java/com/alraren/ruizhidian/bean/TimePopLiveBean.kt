/*
 * Mutable holder of a time string and whether it is checked.
 */
package com.alraren.ruizhidian.bean

data class TimePopLiveBean(
    var time : String,
    var isCheck : Boolean
)
