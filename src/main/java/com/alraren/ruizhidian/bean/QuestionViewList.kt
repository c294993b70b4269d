/*
 * Wraps a nullable list of AnswerQuestionContentBean items as one object.
 */
package com.alraren.ruizhidian.bean

data class QuestionViewList(var list: List<AnswerQuestionContentBean>?)
