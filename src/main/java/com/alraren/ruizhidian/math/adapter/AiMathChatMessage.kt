/*
 * Chat message model for the math chat list, created through companion factories that fix the
 * sender type and content kind. User messages are either text or image, assistant messages carry
 * an avatar, and system messages get a prefix added once.
 */
package com.alraren.ruizhidian.math.adapter

data class AiMathChatMessage(
    val content: String,
    val type: Int,
    val avatar: String = "",
    val contentType: Int = CONTENT_TYPE_TEXT,
    val imageUrl: String = ""
) {
    companion object {
        const val SYSTEM_PREFIX = "[系统] "

        const val TYPE_SYSTEM = 1
        const val TYPE_AI = 2
        const val TYPE_USER = 3
        const val CONTENT_TYPE_TEXT = 1
        const val CONTENT_TYPE_IMAGE = 2

        fun ofText(content: String): AiMathChatMessage {
            return AiMathChatMessage(
                content = content,
                type = TYPE_USER,
                contentType = CONTENT_TYPE_TEXT
            )
        }

        /**
         * Image messages leave content empty; the picture is referenced only through imageUrl.
         */
        fun ofImage(imageUrl: String): AiMathChatMessage {
            return AiMathChatMessage(
                content = "",
                type = TYPE_USER,
                contentType = CONTENT_TYPE_IMAGE,
                imageUrl = imageUrl
            )
        }

        /**
         * Assistant messages keep the default CONTENT_TYPE_TEXT and are told apart from user text
         * by TYPE_AI.
         */
        fun ofAssistant(content: String, avatar: String): AiMathChatMessage {
            return AiMathChatMessage(
                content = content,
                type = TYPE_AI,
                avatar = avatar
            )
        }

        fun ofSystem(content: String): AiMathChatMessage {
            // The prefix is added only if missing, so passing an existing system message's content
            // back in does not double it; "x" becomes SYSTEM_PREFIX + "x".
            val prefixedContent = if (content.startsWith(SYSTEM_PREFIX)) {
                content
            } else {
                SYSTEM_PREFIX + content
            }
            return AiMathChatMessage(
                content = prefixedContent,
                type = TYPE_SYSTEM
            )
        }
    }
}
