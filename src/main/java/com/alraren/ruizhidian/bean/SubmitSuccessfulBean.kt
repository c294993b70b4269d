/*
 * Wraps one nullable value, studyPaperControlId, in a data class.
 */
package com.alraren.ruizhidian.bean

data class SubmitSuccessfulBean(
    var studyPaperControlId:String?
)
