/*
 * Describes one reviewed answer option; a wrong pick shows as userChecked true with correct false,
 * and every field is non-null.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class QAReviewOptionsBean(
        // 正确的答案（对应的选项）
        var answerKey: String,
        // true/false:是否是正确答案
        var correct: Boolean,
        // 选项的内容
        var optionContent: String,
        // 用户选择的答案（对应的选项）
        var userAnswerContent: String,
        // 用户是否是选中这个答案
        var userChecked: Boolean) : Serializable
