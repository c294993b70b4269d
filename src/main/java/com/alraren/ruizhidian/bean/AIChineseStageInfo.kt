/*
 * Groups an AI stage's settings into one data class that nests course template, flow template,
 * person and teach-pack stage records.
 */
package com.alraren.ruizhidian.bean

/**
 * Every property has a default, so the no-argument constructor yields a fully built instance with
 * empty nested records.
 */
data class AIChineseStageInfo(
    var aiCourseTemplateInfo: AiCourseTemplateInfo = AiCourseTemplateInfo(),
    var aiFlowTemplateInfo: AiFlowTemplateInfo = AiFlowTemplateInfo(),
    var aiPersonInfo: AiPersonInfo = AiPersonInfo(),
    var aiTeachPackStageInfo: AiTeachPackStageInfo = AiTeachPackStageInfo()
){
    data class AiCourseTemplateInfo(
        var name: String = "",
        var description: String = "",
        var templateId: Int = 0 ,
        var customParams: String = "",
        var stageNames: String = ""
    )
    data class AiFlowTemplateInfo(
        var aiAppId: String = "",
        var spaceId: String = "",
        var teamAiAppId: String = "",
        var teamSpaceId: String = ""
    )
    data class AiPersonInfo(
        var aiPersonId: Int = 0,
        var avatarUrl: String = "",
        var name: String = "",
        var sex: Int = 0,
        var timbre: String = ""
    )

}
