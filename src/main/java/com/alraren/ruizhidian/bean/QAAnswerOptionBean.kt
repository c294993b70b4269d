/*
 * Holds one question's id together with its answers as a raw org.json JSONArray.
 */
package com.alraren.ruizhidian.bean

import org.json.JSONArray

data class QAAnswerOptionBean(
	var questionId: Long,
	var answerList: JSONArray
)
