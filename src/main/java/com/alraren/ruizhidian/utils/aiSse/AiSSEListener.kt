/*
 * Receives the open, message, close and error callbacks that AiSseManager forwards.
 */
package com.alraren.ruizhidian.utils.aiSse

interface AiSSEListener {
    fun onOpen();

    fun onMessage(data: String?)

    fun onClosed()

    fun onError()
}
