/*
 * An immutable record of a nickname, an avatar URL and a nullable list of progress integers.
 */
package com.alraren.ruizhidian.bean

import java.util.ArrayList

data class QAAnswerProgressBean(
    val nickName: String,
    val avatarUrl: String,
    val answerProgress: ArrayList<Int>?
)
