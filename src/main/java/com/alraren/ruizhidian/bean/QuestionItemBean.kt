/*
 * Holds one question's id, text and nullable list of options.
 */
package com.alraren.ruizhidian.bean

data class QuestionItemBean(var issueId: Int,
                            var issueName: String,
                            var issueOptionList: List<QuestionOptionBean>?)
