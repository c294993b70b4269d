/*
 * Receives the open, message, error and close events of a server-sent event stream.
 */
package com.alraren.ruizhidian.chinesereading

import com.alraren.ruizhidian.bean.SseEvent

interface SseListener {
    fun onOpen()
    fun onMessage(event: SseEvent?)
    fun onError()
    fun onClosed()
}
