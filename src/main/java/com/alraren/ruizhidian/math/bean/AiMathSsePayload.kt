/*
 * A closed set of payload variants, each either a plain string or a typed content object; sealing
 * lets callers branch with an exhaustive when.
 */
package com.alraren.ruizhidian.math.bean

/**
 * Adding a variant makes every exhaustive when over this type fail to compile until it handles the
 * new case.
 */
sealed class AiMathSsePayload {
    /**
     * These four variants each hold only a string, so just the variant type tells them apart.
     */
    data class ButtonText(val text: String) : AiMathSsePayload()

    data class TeacherStream(val text: String) : AiMathSsePayload()

    data class TeacherDialog(val text: String) : AiMathSsePayload()

    data class PresetFeedback(val text: String) : AiMathSsePayload()

    /**
     * Pairs the text with a role identifier.
     */
    data class StudentDialog(val roleId: String, val text: String) : AiMathSsePayload()

    data class WhiteboardUpdate(val content: WhiteboardUpdateContent) : AiMathSsePayload()

    data class EmojiBubble(val content: EmojiBubbleContent) : AiMathSsePayload()

    data class WhiteboardAction(val content: WhiteboardActionContent) : AiMathSsePayload()

    data class LevelState(val state: String) : AiMathSsePayload()

    data class ClientAction(val content: ClientActionContent) : AiMathSsePayload()

    data class Diagnostic(val content: DiagnosticContent) : AiMathSsePayload()

    data class StudyReport(val content: StudyReportContent) : AiMathSsePayload()

    /**
     * Keeps both the type name and the content as raw strings, without parsing them.
     */
    data class Unknown(
        val type: String,
        val rawContent: String
    ) : AiMathSsePayload()

    data class END(val content: EndContent) : AiMathSsePayload()

    data class Settlement(val content: SettlementContent) : AiMathSsePayload()

    data class SettleChats(val content: SettleChatsContent) : AiMathSsePayload()

    data class OriginalBar(val content: OriginalBarContent) : AiMathSsePayload()
}
