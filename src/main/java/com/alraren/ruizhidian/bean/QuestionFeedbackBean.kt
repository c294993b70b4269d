/*
 * Pairs an issue id with a chosen option id, and both are required.
 */
package com.alraren.ruizhidian.bean

data class QuestionFeedbackBean(
    var issueId: Int,
    var issueOptionId: Int
)
