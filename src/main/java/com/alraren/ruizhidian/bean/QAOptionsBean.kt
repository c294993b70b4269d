/*
 * Holds one option's key and nullable explanation; its fields are var and the class is
 * Serializable.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class QAOptionsBean(
    var answerKey: String, //选项内容
    var answerContent: String? //选项解释
) : Serializable
