/*
 * Holds one detail entry of an answer. hasPlay starts false and is the only field with a default.
 */
package com.alraren.ruizhidian.bean

data class QuestionDetailsBean(
    var content: String?,
    var durationStr: String?,
    var duration: Long?,
    var fileName: String?,
    var fileSize: String?,
    var url: String?,
    var hasPlay: Boolean = false
)
