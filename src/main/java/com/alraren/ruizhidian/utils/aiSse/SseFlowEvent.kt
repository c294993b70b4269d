package com.alraren.ruizhidian.utils.aiSse

/**
 * Error's message is optional; the view model emits it without one.
 */
sealed class SseFlowEvent {

    object Open : SseFlowEvent()

    data class Message(val message: String) : SseFlowEvent()

    object Closed : SseFlowEvent()

    data class Error(val message: String? = null) : SseFlowEvent()
}
