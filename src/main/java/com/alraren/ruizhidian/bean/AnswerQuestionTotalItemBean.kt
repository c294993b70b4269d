/*
 * Lets a question stem serve as a multi-type adapter item keyed by its stem type.
 */
package com.alraren.ruizhidian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AnswerQuestionTotalItemBean(
    var questionStemType: Int,
    var content: String?,
    var questionStemTypeName: String?,
    var details: List<QuestionDetailsBean>?
) : MultiItemEntity {
    /**
     * Copied once at construction, so reassigning questionStemType later leaves itemType
     * unchanged.
     */
    override var itemType: Int = questionStemType
}
