/*
 * Serializable holder pairing a user's answer content and total cost with one optional question
 * review.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class QAQuestionResultBean(
        var userQaContent: String,
        var totalCost:Long,
        ////以下是此用户的自测答案详情：
        var questionResult: QAQuestionRealResult?) : Serializable
