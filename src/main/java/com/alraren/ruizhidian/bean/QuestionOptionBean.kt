/*
 * Holds one answer option: its id, display name and numeric type.
 */
package com.alraren.ruizhidian.bean

data class QuestionOptionBean(var issueOptionId: Int,
                              var optionName: String,
                              var optionType: Int)
