/*
 * Learning report detail row; the adapter lights one star per unit of stars, up to three.
 */
package com.alraren.ruizhidian.math.adapter

data class AiMathLearningReportDetailItem(
    val title: String,
    val stars: Int,
    val subtitle: String,
    val content: String
)
