/*
 * Groups a medal's image URL with three integers: level, obtainCondition and obtainNum, all
 * read-only.
 */
package com.alraren.ruizhidian.bean

data class QAMedalInfoBean(
    val imageUrl: String,
    val level: Int,
    val obtainCondition: Int,
    val obtainNum: Int
)
