/*
 * A Serializable review of one question: its analysis, options, image, serial and total numbers,
 * set name, type, and the previous and next question ids.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable
import java.util.ArrayList

data class QAAnswerReviewResultBean(
	var analyse: String,
	var nextQuestionId: Long,
	var preQuestionId: Long,
	var optionAnswerList: ArrayList<QAReviewOptionsBean>?,
	var questionId: Long?,
	var questionImageUrl: String?,
	var questionName: String?,
	var questionSerialNum: Int,
	var questionTotalNum: Int,
	var questionSetName: String,
	var questionType: Int
) : Serializable
