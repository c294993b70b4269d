/*
 * Holds one question's content with its stems, answer and details; every property is nullable
 * except hasAnswerPlay, which defaults to false when omitted.
 */
package com.alraren.ruizhidian.bean

data class AnswerQuestionContentBean(
    var questionType: Int?,
    var questionTypeName: String?,
    var questionName: String?,
    var questionId: String?,
    var questionTypeStems: List<AnswerQuestionTotalItemBean>?,
    var questionAnswer: QuestionAnswerBean?,
    var hasCommented: Int?,
    var answerStatus: Int?,
    var answerType: Int?,
    var answerContent: String?,
    var answerDetails: List<QuestionDetailsBean>?,
    var hasAnswerPlay: Boolean = false
)
