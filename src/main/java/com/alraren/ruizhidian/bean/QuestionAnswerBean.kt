/*
 * Holds one answer with its name, link, title and type, plus optional detail entries.
 */
package com.alraren.ruizhidian.bean

data class QuestionAnswerBean(
    var answerName: String?,
    var answerUrl: String?,
    var answerTitle: String?,
    var answerType: Int,
    var details: List<QuestionDetailsBean>?
)
