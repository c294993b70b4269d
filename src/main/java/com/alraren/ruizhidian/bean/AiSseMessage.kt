/*
 * Models one server-sent message as a type plus text content and maps it to an AiSsePayload
 * variant. parse turns raw JSON into this message, then toPayload chooses the variant by type.
 * Text types wrap content directly, while original_bar and whiteboard_update decode content as
 * JSON.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.utils.JsonUtils

data class AiSseMessage(
    val type: String,
    val content: String
) {
    /**
     * Matching is exact, so type "button_text" with content "Next" gives ButtonText("Next").
     */
    fun toPayload(): AiSsePayload = when (type) {
        TYPE_BUTTON_TEXT -> AiSsePayload.ButtonText(content)
        TYPE_PRESET_FEEDBACK -> AiSsePayload.PresetFeedback(content)
        TYPE_ORIGINAL_BAR -> parseContentObject<AiSsePayload.OriginalBar>()
        TYPE_WHITEBOARD_UPDATE -> parseContentObject<AiSsePayload.WhiteboardUpdate>()
        TYPE_FINISH -> AiSsePayload.Finish(content)
        else -> AiSsePayload.Unknown(type, content)
    }

    // Parses the content as the given payload type, falling back to Unknown on failure
    private inline fun <reified T : AiSsePayload> parseContentObject(): AiSsePayload = try {
        // Reification lets T's class reach JSON decoding at runtime.
        JsonUtils.fromJson(content, T::class.java)
    } catch (e: Exception) {
        // Decoding failures yield Unknown, so toPayload never throws from parsing.
        AiSsePayload.Unknown(type, content)
    }


    companion object {

        private const val TYPE_ORIGINAL_BAR = "original_bar"
        private const val TYPE_BUTTON_TEXT = "button_text"
        private const val TYPE_PRESET_FEEDBACK = "preset_feedback"
        private const val TYPE_WHITEBOARD_UPDATE = "whiteboard_update"
        private const val TYPE_FINISH = "结束"

        /**
         * Any exception during decoding returns null, which callers must handle.
         */
        fun parse(json: String): AiSseMessage? = try {
            JsonUtils.fromJson(json, AiSseMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
