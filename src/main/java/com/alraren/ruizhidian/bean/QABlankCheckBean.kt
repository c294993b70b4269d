/*
 * Holds an answer key, the nullable answer content and a flag for whether that blank is correct.
 */
package com.alraren.ruizhidian.bean

data class QABlankCheckBean(
	var answerKey: String,
	var answerContent: String?,
	var answerCorrect: Boolean
)
