/*
 * Each parsed server-sent event payload becomes one subclass of the sealed AiSsePayload, so a when
 * over it can cover every case without an else branch.
 */
package com.alraren.ruizhidian.bean

/**
 * 解析后的 SSE payload 各类型。
 */
sealed class AiSsePayload {
    data class OriginalBar(
        val show_original_bar: Boolean,
        val title: String,
        val content: String,
    ) : AiSsePayload()

    data class WhiteboardUpdate(
        val need_update: Boolean,
        val text: String,
        val type: String,
        val tips: String,
    ) : AiSsePayload()

    data class ButtonText(val content: String) : AiSsePayload()
    data class PresetFeedback(val content: String) : AiSsePayload()
    data class Finish(val content: String) : AiSsePayload()
    /**
     * Unknown keeps the unmatched type string alongside its content.
     */
    data class Unknown(val type: String, val content: String) : AiSsePayload()
}
