/*
 * One evaluation report row: title, description and pass or weakness flag.
 */
package com.alraren.ruizhidian.math.adapter

data class AiMathEvaluateItem(
    val title: String,
    val desc: String,
    val isPass: Boolean
)
