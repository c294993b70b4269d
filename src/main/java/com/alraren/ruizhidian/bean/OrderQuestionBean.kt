/*
 * Pairs a remark and a rejection prompt with a nullable, mutable list of question items.
 */
package com.alraren.ruizhidian.bean

data class OrderQuestionBean (
    var gatherRemark:String?, // 信息采集备注(问题描述)
    var notThroughPromptDesc:String?, // 校验拒绝提示(未通过原因)
    var issueList:MutableList<QuestionItemBean>?
)
