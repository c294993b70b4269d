/*
 * Pairs a non-null name with its content text; both stay mutable.
 */
package com.alraren.ruizhidian.bean

data class TourGuideBean(
    var content: String,
    var name: String
)
