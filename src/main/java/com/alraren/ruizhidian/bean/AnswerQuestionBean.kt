/*
 * Holds one paper's status, identifiers, names, goods cover URL and its question view list as
 * mutable properties.
 */
package com.alraren.ruizhidian.bean

data class AnswerQuestionBean(
    var answerStatus: Int,
    var status: Int,
    var paperId: String,
    var paperName: String,
    var opName: String,
    var studyPaperControlId: String,
    var lectureName: String,
    var questionViewList: QuestionViewList,
    var goodsCoverUrl: String
)
