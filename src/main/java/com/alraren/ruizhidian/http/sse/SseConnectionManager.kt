/*
 * Runs one server-sent-events stream at a time over OkHttp, with this object as the listener of
 * each EventSource. Each start stops the previous stream, resets the flags, arms a connect-timeout
 * watchdog and opens the source. onOpen swaps that watchdog for a periodic idle check driven by
 * lastEventTime. Stop, the timeouts, a creation error, close and failure all go through
 * runOnceBlock, so only the first of them per stream cancels the jobs and the source and reaches
 * the callback. The flags, jobs and current source are shared across the caller's thread, OkHttp's
 * listener thread and IO coroutines.
 */
package com.alraren.ruizhidian.http.sse

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class SseConnectionManager(private val config: Config = Config()) : EventSourceListener() {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface Callback {
        fun onOpen() {}
        fun onMessage(id: String?, type: String?, data: String) {}
        fun onError(throwable: Throwable? = null, response: Response? = null) {}
        fun onClosed() {}
    }

    data class Config(
        val connectTimeoutSec: Long = 120L,
        val writeTimeoutSec: Long = 120L,
        val streamIdleTimeoutSec: Long = 90L,
        val checkIntervalMs: Long = 5_000L,
        val enableIdleTimeoutCheck: Boolean = true
    )

    data class RequestPayload(
        val url: String,
        val bodyJson: String? = null,
        val method: String = "POST",
        val headers: Map<String, String> = emptyMap()
    )

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(config.connectTimeoutSec, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .writeTimeout(config.writeTimeoutSec, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * SupervisorJob keeps one failing watchdog coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var eventSource: EventSource? = null
    private var callback: Callback? = null

    private var connectTimeoutJob: Job? = null
    private var idleCheckJob: Job? = null

    @Volatile private var stopped = false
    /**
     * Set once per stream by runOnceBlock and cleared only by resetFlags, it blocks every terminal
     * path after the first.
     */
    @Volatile private var finished = false
    @Volatile private var connected = false
    @Volatile private var lastEventTime = 0L

    private val lock = Any()

    fun setCallback(callback: Callback?) { this.callback = callback }

    fun sendPayload(payload: RequestPayload) {
        sendRequest(buildRequest(payload))
    }

    fun sendRequest(request: Request) {
        startWith(request)
    }

    fun stop() {
        // If a terminal path already ran for this stream, stop does nothing and never calls the
        // callback itself.
        runOnceBlock {
            stopped = true
            cancelAll()
        }
    }

    fun close() {
        stop()
        scope.cancel()
        callback = null
    }

    // ---------------- Core lifecycle ----------------

    private fun startWith(request: Request) {
        // Stopping first tears down the old source under its own flags; resetting afterwards
        // re-arms runOnceBlock for the new stream.
        stop()
        resetFlags()
        startConnectTimeoutWatchdog()
        startInternal(request)
    }

    private fun resetFlags() {
        stopped = false
        finished = false
        connected = false
        lastEventTime = 0L
    }

    /**
     * 连接超时：在规定时间内未收到 onOpen，则终止并回调 onError(TimeoutException)
     */
    private fun startConnectTimeoutWatchdog() {
        connectTimeoutJob?.cancel()
        connectTimeoutJob = scope.launch {
            // With the default 120 seconds this waits 120000 ms.
            delay(config.connectTimeoutSec * 1000)
            // A null eventSource means creation failed or teardown already happened, so no timeout
            // is reported then.
            if (!finished && !connected && eventSource != null) {
                runOnceBlock {
                    cancelAll()
                    callback?.onError(TimeoutException("connect timeout after ${config.connectTimeoutSec}"))
                }
            }
        }
    }

    /**
     * 空闲超时：最后事件时间太久未更新则主动断开并回调 onError(TimeoutException)
     * 可通过 Config.enableIdleTimeoutCheck 关闭
     */
    private fun startIdleTimeoutCheck() {
        idleCheckJob?.cancel()
        idleCheckJob = scope.launch {
            while (isActive) {
                delay(config.checkIntervalMs)
                val now = System.currentTimeMillis()
                // With defaults the check runs every 5000 ms and trips once more than 90000 ms
                // pass without an event, so detection can lag the limit by up to one interval.
                if (now - lastEventTime > config.streamIdleTimeoutSec * 1000) {
                    runOnceBlock {
                        cancelAll()
                        callback?.onError(TimeoutException("more than ${config.streamIdleTimeoutSec}"))
                    }
                    break
                }
            }
        }
    }

    private fun startInternal(request: Request) {
        try {
            val factory = EventSources.createFactory(client)
            // The connection starts asynchronously, and the listener methods below are invoked
            // from OkHttp's threads rather than the caller's.
            eventSource = factory.newEventSource(request, this)
        } catch (e: Exception) {
            runOnceBlock {
                cancelAll()
                callback?.onError(e, null)
            }
        }
    }

    private fun buildRequest(p: RequestPayload): Request {
        val b = Request.Builder().url(p.url)
        p.headers.forEach { (k, v) -> b.addHeader(k, v) }
        if (p.method.equals("GET", ignoreCase = true)) {
            b.get()
        } else {
            // A missing JSON body becomes an empty JSON-typed body, so every non-GET method still
            // sends a body.
            val body = (p.bodyJson ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())
            // The method is uppercased, so "post" is sent as "POST".
            b.method(p.method.uppercase(), body)
        }
        return b.build()
    }

    // ---------------- EventSourceListener ----------------

    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        connectTimeoutJob?.cancel()
        connected = true
        lastEventTime = System.currentTimeMillis()
        if (config.enableIdleTimeoutCheck) startIdleTimeoutCheck()
        callback?.onOpen()
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        // 收到事件就重置空闲计时
        connectTimeoutJob?.cancel()
        lastEventTime = System.currentTimeMillis()
        // Matches "type":"结束" with or without a space after the colon; only idle checking stops,
        // while the stream stays open and later events still arrive.
        if(data.contains("\"type\":\"结束\"")|| data.contains("\"type\": \"结束\"")) {
            idleCheckJob?.cancel()
            idleCheckJob = null
        }
        println("result=sse:$data")
        callback?.onMessage(id, type, data)
    }

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        // Callbacks from a replaced source are ignored, so a late close of an old stream cannot
        // tear down the current one.
        if (eventSource !== this.eventSource) return
        runOnceBlock {
            cancelAll()
            callback?.onClosed()
        }
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        if (eventSource !== this.eventSource) return
        runOnceBlock {
            cancelAll()
            if (!stopped) callback?.onError(t, response)
        }
    }

    // ---------------- Helpers ----------------

    private fun runOnceBlock(block: () -> Unit) {
        // The unlocked read is a fast exit; the locked re-check lets exactly one caller set
        // finished, and the block then runs outside the lock.
        if (finished) return
        synchronized(lock) {
            if (finished) return
            finished = true
        }
        block()
    }

    private fun cancelAll() {
        connectTimeoutJob?.cancel(); connectTimeoutJob = null
        idleCheckJob?.cancel(); idleCheckJob = null
        // Clearing the reference makes later onClosed or onFailure calls from the cancelled source
        // fail the identity check.
        eventSource?.cancel(); eventSource = null
        lastEventTime = 0L
    }
}
