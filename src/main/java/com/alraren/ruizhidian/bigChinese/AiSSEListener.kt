/*
 * Callbacks through which the stream manager reports the connection opening, each message, a
 * normal close and errors.
 */
package com.alraren.ruizhidian.bigChinese

interface AiSSEListener {
    fun onOpen()

    fun onMessage(data: String?)

    fun onClosed()

    fun onError()
}
