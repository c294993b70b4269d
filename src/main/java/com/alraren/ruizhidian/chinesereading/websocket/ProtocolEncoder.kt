/*
 * Encodes client frames for a bidirectional TTS socket. Each public function fixes an event number
 * and a JSON payload and delegates to buildFrame. buildFrame writes a four-byte header, the event
 * as a big-endian int, an optional length-prefixed session id and a length-prefixed UTF-8 payload.
 * Connection-level frames pass no session id, so that field is left out entirely rather than
 * written with zero length.
 */
package com.alraren.ruizhidian.chinesereading.websocket

import java.nio.ByteBuffer
import java.nio.ByteOrder
import okio.ByteString

/**
 * 双向语音 TTS 协议编码器
 *
 * 帧格式：
 * | Header (4B) | event (4B) | [sessionId size (4B)] | [sessionId (bytes)] | payload size (4B) | payload |
 */
object ProtocolEncoder {

    private fun buildFrame(event: Int, json: String, sessionId: String?): ByteString {
        // Sizes are counted in UTF-8 bytes, not chars, so each common Chinese character adds three
        // to the length field.
        val payloadBytes = json.toByteArray(Charsets.UTF_8)
        val sessionIdBytes = sessionId?.toByteArray(Charsets.UTF_8)

        val headerSize = 4
        val eventSize = 4
        // Example: session id "abc" and payload "{}" give 4 + 4 + (4 + 3) + (4 + 2) = 21 bytes,
        // exactly what the puts below write.
        val sessionIdSizeField = if (sessionIdBytes != null) 4 + sessionIdBytes.size else 0
        val payloadSizeField = 4 + payloadBytes.size
        val totalSize = headerSize + eventSize + sessionIdSizeField + payloadSizeField

        val buffer = ByteBuffer.allocate(totalSize).order(ByteOrder.BIG_ENDIAN)

        // Header
        buffer.put(0x11.toByte())
        buffer.put(0x14.toByte())
        buffer.put(0x10.toByte())
        buffer.put(0x00.toByte())

        // Event ID
        buffer.putInt(event)

        // Session ID (only for events that carry it)
        if (sessionIdBytes != null) {
            buffer.putInt(sessionIdBytes.size)
            buffer.put(sessionIdBytes)
        }

        // Payload
        buffer.putInt(payloadBytes.size)
        buffer.put(payloadBytes)

        return ByteString.of(*buffer.array())
    }

    fun startConnection(): ByteString = buildFrame(1, "{}", null)

    fun startSession(sessionId: String, json: String): ByteString = buildFrame(100, json, sessionId)

    fun taskRequest(sessionId: String, json: String): ByteString = buildFrame(200, json, sessionId)

    fun finishSession(sessionId: String): ByteString = buildFrame(102, "{}", sessionId)

    fun finishConnection(): ByteString = buildFrame(2, "{}", null)

    fun cancelSession(sessionId: String): ByteString = buildFrame(101, "{}", sessionId)
}
