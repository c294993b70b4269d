/*
 * Streams text-to-speech over one OkHttp WebSocket, turning caller requests into binary protocol
 * frames and server frames into listener callbacks. A speak call is stored as the latest pending
 * restart, and once the connection is CONNECTED it becomes a session start, a text frame and a
 * finish command, in that order. Commands pass through dispatch, which checks a state enum: text
 * and finish commands that arrive while a session is starting are queued and sent when event 150
 * arrives, and a cancel clears that queue. handleMessage parses incoming frames, and each event
 * code moves the state; events 151 and 152 also start the next pending restart. Closures and
 * failures reset to IDLE and schedule a reconnect after two seconds unless disconnect closed the
 * socket.
 */
package com.alraren.ruizhidian.chinesereading.websocket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

/**
 * Bidirectional TTS streaming WebSocket helper.
 *
 * Encapsulates session lifecycle, command queuing, and binary frame parsing.
 *
 * Audio parameters: PCM / 24000 Hz.
 * Endpoint: wss://openspeech.bytedance.com/api/v3/tts/bidirection
 * Resource-Id: volc.service_type.10029
 */
class BiTtsWsHelper(
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    // ── Listener ────────────────────────────────────────────────────────────────

    interface Listener {
        /**
         * Callbacks run on the thread that delivers the frame, which is OkHttp's WebSocket thread.
         * onSentence gets text from event 350 frames and onText from event 351 frames, and every
         * onError raised here carries code -1.
         */
        fun onText(text: String)
        fun onAudio(data: ByteArray)
        fun onSentence(text: String)
        fun onSessionStarted()
        /**
         * Receives null when the usage JSON has no "usage" object.
         */
        fun onUsage(usage: Int?)
        fun onError(code: Int, msg: String)
    }

    // ── State ───────────────────────────────────────────────────────────────

    private enum class State { IDLE, CONNECTING, CONNECTED, SESSION_STARTING, SESSION_STARTED, SESSION_FINISHING }

    /**
     * Commands routed through dispatch; Finish and Cancel are singletons, so the when branches
     * match them by equality.
     */
    private sealed class SendCmd {
        data class Text(val text: String) : SendCmd()
        object Finish : SendCmd()
        object Cancel : SendCmd()
    }

    /**
     * A single slot that each speak overwrites, so only the newest request is started.
     */
    private data class PendingRestart(val speaker: String, val text: String, val speechRate: Int)

    /**
     * Read without the lock by ensureConnected, connect, finishIfActive and the reconnect
     * coroutine; volatile makes those reads see the latest write.
     */
    @Volatile private var state = State.IDLE
    /**
     * Holds Text and Finish commands only while SESSION_STARTING; they are drained in order when
     * event 150 arrives.
     */
    private val pendingCommands = ArrayDeque<SendCmd>()   // FIFO queue, accessed via synchronized methods
    @Volatile private var pendingRestart: PendingRestart? = null  // only latest request matters
    private var webSocket: WebSocket? = null
    /**
     * Set by startSession and cleared when a session ends or state resets; while it is null,
     * sendCommand sends text and finish frames with an empty id and skips cancel.
     */
    @Volatile private var sessionId: String? = null
    /**
     * Set by disconnect and cleared by connect; the delayed reconnect checks it so that a caller's
     * close is not reopened.
     */
    @Volatile private var closedByCaller = false
    private var reconnectJob: Job? = null

    // ── Config ───────────────────────────────────────────────────────────────

    // 设置了系统属性 ruizhidian.speechWsUrl（本机语音服务地址）时，连接该地址
    private val wsUrl = System.getProperty("ruizhidian.speechWsUrl", "wss://openspeech.bytedance.com/api/v3/tts/bidirection")
    private val appKey = "YOUR_APP_KEY"
    private val accessToken = "YOUR_ACCESS_KEY"
    private val resourceId = "volc.service_type.10029"
    /**
     * 25000 ms, or 25 s, applied only to establishing the TCP/TLS connection.
     */
    private val connectTimeoutMs = 25000L

    // ── Listener (UI callback) ──────────────────────────────────────────────

    private var listener: Listener? = null

    fun setListener(l: Listener) {
        listener = l
    }

    // ── Lifecycle ───────────────────────────────────────────────────────────

    init {
        // Registering here means onDestroy runs when the owner is destroyed, without the caller
        // wiring it up.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun cancelReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
    }

    /**
     * Connects if currently idle.
     */
    fun ensureConnected() {
        if (state == State.IDLE) connect()
    }

    /**
     * Opens the WebSocket connection.
     */
    fun connect() {
        // Only IDLE proceeds, so repeated calls while connecting or connected do nothing.
        if (state != State.IDLE) return
        state = State.CONNECTING
        closedByCaller = false

        val request = Request.Builder()
            .url(wsUrl)
            .addHeader("X-Api-App-Key", appKey)
            .addHeader("X-Api-Access-Key", accessToken)
            .addHeader("X-Api-Resource-Id", resourceId)
            .addHeader("X-Api-Connect-Id", UUID.randomUUID().toString())
            .build()

        val client = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
            .build()
        // Returns immediately; the handshake finishes in wsListener.onOpen, and state stays
        // CONNECTING until event 50 arrives.
        webSocket = client.newWebSocket(request, wsListener)
    }

    /**
     * Cancels any active session and sends new text.
     * Multiple rapid calls coalesce into the final text only.
     */
    @Synchronized
    fun speak(speaker: String, text: String, speechRate: Int = 0) {
        // A blank text is ignored and leaves any earlier pending restart in place.
        if (text.isBlank()) return
        pendingRestart = PendingRestart(speaker, text, speechRate)

        when (state) {
            // While a session runs, only a cancel is sent, and the stored restart waits for event
            // 151 or 152 to flush it. Example: speak("a") then speak("b") during SESSION_STARTED;
            // the first call cancels and moves to SESSION_FINISHING, the second only overwrites
            // pendingRestart, so only "b" starts afterwards.
            State.CONNECTED -> flushPendingRestart()
            State.SESSION_STARTING,
            State.SESSION_STARTED -> dispatch(SendCmd.Cancel)
            else -> { /* IDLE / CONNECTING / SESSION_FINISHING: flushPendingRestart handles it on CONNECTED */ }
        }
    }

    @Synchronized
    private fun flushPendingRestart() {
        // startSession moves state to SESSION_STARTING, so the queueText and finishIfActive calls
        // that follow are queued in pendingCommands instead of dropped, as they would be in
        // CONNECTED.
        val restart = pendingRestart ?: return
        pendingRestart = null
        val sid = UUID.randomUUID().toString()
        startSession(sid, restart.speaker, restart.speechRate)
        queueText(restart.text)
        finishIfActive()
    }

    /** Cancel current in-flight session. */
    fun cancel() {
        dispatch(SendCmd.Cancel)
    }

    /**
     * Queues a text chunk for streaming.
     */
    fun queueText(text: String) {
        if (text.isBlank()) return
        dispatch(SendCmd.Text(text))
    }

    /**
     * Sends finish if a session is starting or started.
     */
    fun finishIfActive() {
        // In SESSION_STARTING the finish is queued; in SESSION_STARTED it is sent at once and
        // state becomes SESSION_FINISHING.
        if (state == State.SESSION_STARTING || state == State.SESSION_STARTED) {
            dispatch(SendCmd.Finish)
        }
    }

    /**
     * Starts a fresh TTS session. Only works while connected.
     */
    fun startSession(sessionId: String, speaker: String, speechRate: Int = 0) {
        // Returns silently unless CONNECTED, so a second call before the server answers has no
        // effect.
        if (state != State.CONNECTED) return
        state = State.SESSION_STARTING
        this.sessionId = sessionId

        // The speech rate is clamped to -50..100 inside buildStartSessionJson.
        val startJson = buildStartSessionJson(speaker, speechRate)
        webSocket?.send(ProtocolEncoder.startSession(sessionId, startJson))
    }

    /**
     *关闭 WebSocket 连接。
     */
    fun disconnect() {
        // A close with code 1000 reaches onClosed, which resets the state. No reconnect follows
        // until connect() is called again.
        closedByCaller = true
        webSocket?.close(1000, "lifecycle destroy")
    }

    // ── Command dispatch with full state machine ─────────────────────────────

    @Synchronized
    private fun dispatch(cmd: SendCmd) {
        // No session exists in these states, so there is nothing to attach commands to.
        when (state) {
            State.IDLE,
            State.CONNECTING,
            State.CONNECTED -> { /* no session: commands are dropped */ }
            State.SESSION_FINISHING -> {
                when (cmd) {
                    // A cancel is still sent while finishing, so a finish already in flight can be
                    // cut short; the state does not change.
                    SendCmd.Cancel -> {
                        pendingCommands.clear()
                        state = State.SESSION_FINISHING
                        sendCommand(cmd)
                    }
                    else -> { /* Text/Finish dropped while finishing */ }
                }
            }
            State.SESSION_STARTING -> {
                when (cmd) {
                    is SendCmd.Text -> {
                        pendingCommands.addLast(cmd)
                    }
                    SendCmd.Finish -> {
                        pendingCommands.addLast(cmd)
                    }
                    // Dropping queued text means none of it is sent for a session that is being
                    // cancelled.
                    SendCmd.Cancel -> {
                        state = State.SESSION_FINISHING
                        pendingCommands.clear()
                        sendCommand(cmd)
                    }
                }
            }
            State.SESSION_STARTED -> {
                when (cmd) {
                    is SendCmd.Text -> sendCommand(cmd)
                    SendCmd.Finish -> {
                        pendingCommands.clear()
                        state = State.SESSION_FINISHING
                        sendCommand(cmd)
                    }
                    SendCmd.Cancel -> {
                        pendingCommands.clear()
                        state = State.SESSION_FINISHING
                        sendCommand(cmd)
                    }
                }
            }
        }
    }

    // ── Session state observers ───────────────────────────────────────────────

    private fun onConnectionStarted() {
    }

    // ── DefaultLifecycleObserver ────────────────────────────────────────────

    override fun onDestroy(owner: LifecycleOwner) {
        // resetState runs first so the state is IDLE before closing. A later onClosed launches its
        // reconnect in lifecycleScope, which is cancelled once the lifecycle is destroyed, and the
        // null listener stops callbacks from reaching the UI.
        super.onDestroy(owner)
        resetState()
        webSocket?.close(1000, "lifecycle destroy")
        webSocket = null
        listener = null
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    // ── Internal ─────────────────────────────────────────────────────────────

    @Synchronized
    private fun resetState() {
        // Called from onDestroy, onClosed and onFailure to return every session field to its IDLE
        // default.
        cancelReconnect()
        pendingCommands.clear()
        pendingRestart = null
        sessionId = null
        state = State.IDLE
    }

    private fun scheduleReconnect() {
        // A fixed 2-second delay with no backoff; each close or failure launches one attempt.
        val delayMs = 2000L
        lifecycleOwner.lifecycleScope.launch {
            delay(delayMs)
            // Checks again when the delay ends; if another connect has already started, state is
            // no longer IDLE and this attempt is skipped.
            if (state == State.IDLE && !closedByCaller) connect()
        }
    }

    private fun sendCommand(cmd: SendCmd) {
        when (cmd) {
            is SendCmd.Text -> {
                // The payload has the form {"req_params":{"text":...}}.
                val reqJson = JSONObject().apply {
                    put("req_params", JSONObject().apply {
                        put("text", cmd.text)
                    })
                }
                webSocket?.send(ProtocolEncoder.taskRequest(sessionId ?: "", reqJson.toString()))
            }
            is SendCmd.Finish -> {
                webSocket?.send(ProtocolEncoder.finishSession(sessionId ?: ""))
                // Setting the state here also covers a queued Finish drained after event 150,
                // because the drain calls sendCommand directly and bypasses dispatch.
                state = State.SESSION_FINISHING
            }
            is SendCmd.Cancel -> {
                // The elvis return means no cancel frame is sent without a session id.
                webSocket?.send(ProtocolEncoder.cancelSession(sessionId ?: return))
            }
        }
    }

    private fun handleAudio(buffer: ByteBuffer) {
        // A 4-byte big-endian length followed by that many audio bytes, read from the position
        // left after the header, the event code and the skipped string.
        val size = buffer.getInt()
        val data = ByteArray(size).also { buffer.get(it) }
        listener?.onAudio(data)
    }

    private fun handleSentence(buffer: ByteBuffer, isEnd: Boolean) {
        val size = buffer.getInt()
        val json = ByteArray(size).also { buffer.get(it) }.decodeToString()
        val obj = JSONObject(json)
        // A missing "res_params" object yields an empty string.
        val text = obj.optJSONObject("res_params")?.optString("text") ?: ""
        if (isEnd) listener?.onText(text)
        else listener?.onSentence(text)
    }

    private fun handleUsage(json: String) {
        val obj = JSONObject(json)
        // For example, {"usage":{"text_words":12}} gives 12, and a frame with no "usage" gives
        // null.
        val usage = obj.optJSONObject("usage")?.optInt("text_words")
        listener?.onUsage(usage)
    }

    private fun buildStartSessionJson(speaker: String, speechRate: Int): String =
        JSONObject().apply {
            put("user", JSONObject().apply { put("uid", "android") })
            put("namespace", "BidirectionalTTS")
            put("req_params", JSONObject().apply {
                put("speaker", speaker)
                put("audio_params", JSONObject().apply {
                    put("format", "pcm")
                    put("sample_rate", 24000)
                    // For example, 150 becomes 100 and -80 becomes -50.
                    put("speech_rate", speechRate.coerceIn(-50, 100))
                })
            })
        }.toString()

    // ── Binary frame parsing ─────────────────────────────────────────────────

    private val wsListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Sends the connection-start frame; the state stays CONNECTING until event 50 confirms
            // the connection.
            pendingCommands.clear()
            webSocket.send(ProtocolEncoder.startConnection())
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            handleMessage(bytes)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Text frames are reported as errors.
            listener?.onError(-1, text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Resets first, so the delayed reconnect sees IDLE unless connect ran in between.
            resetState()
            scheduleReconnect()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // The error is reported after the reconnect has already been scheduled.
            resetState()
            scheduleReconnect()
            listener?.onError(-1, t.message ?: "websocket failure")
        }
    }

    private fun handleMessage(bytes: ByteString) {
        // The 4-byte header is read byte by byte; only the second byte is used.
        val buffer = bytes.asByteBuffer().order(ByteOrder.BIG_ENDIAN)
        buffer.get()                                     // version + headerSize
        val byte2 = buffer.get().toInt() and 0xFF      // msgType + flags
        buffer.get()                                     // serialization + compression (skip)
        buffer.get()                                     // reserved
        // The high nibble gives the message type and the low nibble the flags; for example, 0x94
        // gives type 9 and flags 4, so an event code follows.
        val msgType = (byte2 and 0xF0) ushr 4
        val flags = byte2 and 0x0F
        val hasEvent = flags and 0x04 != 0

        val eventCode = if (hasEvent) buffer.getInt() else null

        // For every type except 1, when more than 4 bytes remain, a length-prefixed string is
        // consumed so that later reads start at the payload.
        if (msgType != 0x01 && buffer.remaining() > 4) {
            // length-prefixed string that is read and skipped
            val size = buffer.getInt()
            ByteArray(size).also { buffer.get(it) }.decodeToString()
        }

        // Frames without an event code, and unrecognised codes, fall through with no effect.
        when (eventCode) {
            // Any speak request that arrived while connecting starts here.
            50 -> {
                state = State.CONNECTED
                pendingCommands.clear()
                onConnectionStarted()
                flushPendingRestart()
            }

            // onSessionStarted fires before the drain.
            150 -> {
                listener?.onSessionStarted()
                // synchronized(this) locks the helper itself, the same monitor as the
                // @Synchronized methods, so speak and dispatch cannot interleave with the state
                // change and the copy; the frames are then sent outside the lock.
                val drained = synchronized(this) {
                    state = State.SESSION_STARTED
                    pendingCommands.toList().also { pendingCommands.clear() }
                }
                drained.forEach { sendCommand(it) }
            }

            // The session has ended, so the stored restart, if any, starts a new one at once.
            151 -> {
                synchronized(this) {
                    state = State.CONNECTED
                    sessionId = null
                    pendingCommands.clear()
                    flushPendingRestart()
                }
            }

            // Handled like 151, but the frame body also carries a length-prefixed usage JSON that
            // is read after the state change.
            152 -> {
                synchronized(this) {
                    state = State.CONNECTED
                    pendingCommands.clear()
                    sessionId = null
                    flushPendingRestart()
                }
                // Usage JSON follows in the frame body
                val size = buffer.getInt()
                val json = ByteArray(size).also { buffer.get(it) }.decodeToString()
                handleUsage(json)
            }

            // The state returns to CONNECTED without clearing sessionId or flushing a stored
            // restart; that restart waits for the next speak call.
            153 -> {
                state = State.CONNECTED
                pendingCommands.clear()
                listener?.onError(-1, "session failed")
            }

            // A mid-stream sentence goes to onSentence.
            350 -> {
                handleSentence(buffer, isEnd = false)
            }

            // The sentence-end text goes to onText.
            351 -> {
                handleSentence(buffer, isEnd = true)
            }

            // Each audio frame is passed on as one PCM byte array.
            352 -> {
                handleAudio(buffer)
            }
        }
    }
}
