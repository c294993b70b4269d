/*
 * Pairs the total question count with two QAAnswerProgressBean values, one for my progress and one
 * for the pk user's.
 */
package com.alraren.ruizhidian.bean

data class QAProgressBean(
    val questionTotalNum: Int,
    val myAnswerProgress: QAAnswerProgressBean,
    val pkUserAnswerProgress: QAAnswerProgressBean
)
