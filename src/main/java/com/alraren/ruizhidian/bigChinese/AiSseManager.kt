/*
 * Runs one server-sent-events POST stream at a time over OkHttp and forwards its lifecycle to an
 * AiSSEListener. startStream stops any previous stream, resets the flags, arms a 30-second connect
 * timer and opens the source with this object as the callback. onOpen swaps that timer for a
 * heartbeat check that ends the stream after 30 seconds without events. Close, failure, both
 * timeouts and stop all end through runOnce, so only the first of them cancels the jobs and the
 * source and notifies the listener. The timer coroutines run on the Main dispatcher in a scope
 * that shutdown cancels for good.
 */
package com.alraren.ruizhidian.bigChinese

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class AiSseManager : EventSourceListener() {
    private var listener: AiSSEListener? = null

    private var eventSource: EventSource? = null

    @Volatile
    private var stopped = false // 用户是否主动停止

    @Volatile
    private var terminated = false // 连接是否已终结，确保终结动作只执行一次

    private var lastEventTime: Long = 0L // 最后一次收到事件的时间戳

    private var timeoutCheckJob: Job? = null // 协程超时检测任务

    private var connectTimeoutJob: Job? = null // 连接建立超时任务

    private val timeoutSeconds: Long = 30      // 超时时间（秒）

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS) // 连接超时
        .readTimeout(0, TimeUnit.SECONDS)                  // 读取超时不限（SSE 长连接）
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)     // OkHttp 自带写入超时
        .retryOnConnectionFailure(true)
        .build()

    // 用于保护 terminated
    private val lock = Any()

    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 仅执行一次 action，后续调用直接忽略。
     */
    private fun runOnce(action: () -> Unit) {
        // The unlocked read is a fast path. The check under the lock picks one winner among racing
        // callers, and the winner then runs the action outside the lock.
        if (terminated) return
        synchronized(lock) {
            if (terminated) return
            terminated = true
        }
        action()
    }

    /**
     * 重置状态，允许新的连接使用同一实例。
     */
    private fun resetState() {
        terminated = false
        stopped = false
        lastEventTime = 0L
    }

    /**
     * 连接建立超时检测，30 秒内 onOpen 未触发则报错。
     */
    private fun startConnectTimeout() {
        connectTimeoutJob?.cancel()
        connectTimeoutJob = scope.launch {
            delay(timeoutSeconds * 1000L)
            // A null eventSource means the stream was stopped or never built, so no error is
            // reported.
            if (!terminated && eventSource != null) {
                println("SSE 连接建立超时")
                runOnce {
                    cancelAll()
                    listener?.onError()
                }
            }
        }
    }

    /**
     * 协程心跳超时检测。
     */
    private fun startTimeoutCheck() {
        timeoutCheckJob?.cancel()
        timeoutCheckJob = scope.launch {
            if (!isActive) return@launch

            delay(5_000L)
            while (true) {
                // Checks run every 5 seconds from open, so a silence longer than 30000 ms is
                // caught about 30 to 35 seconds after the last event.
                if (System.currentTimeMillis() - lastEventTime > timeoutSeconds * 1000) {
                    runOnce {
                        cancelAll()
                        listener?.onError()
                    }
                    break
                }
                if (!isActive) break
                delay(5_000L)
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        println("result=sse:onClosed")
        runOnce {
            cancelAll()
            listener?.onClosed()
        }
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        // Any event also proves the connection is up, so the connect timer is dropped here too.
        connectTimeoutJob?.cancel()
        lastEventTime = System.currentTimeMillis()
        println("result=sse:$data")

        listener?.onMessage(data)
    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    ) {
        super.onFailure(eventSource, t, response)
        println("result=sse:onFailure")
        // Failures from a source that is no longer the current one are ignored.
        if (eventSource !== this.eventSource) return
        runOnce {
            cancelAll()
            if (!stopped) {
                listener?.onError()
            }
        }
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        println("result=sse:onOpen")
        connectTimeoutJob?.cancel()
        lastEventTime = System.currentTimeMillis()
        startTimeoutCheck()
        listener?.onOpen()
    }

    /**
     * 彻底关闭：停止 SSE + 取消作用域，此实例不可再使用。
     */
    fun shutdown() {
        stop()
        scope.cancel()
    }


    fun setListener(listener: AiSSEListener?) {
        this.listener = listener
    }

    /**
     * stop must run before resetState: stop terminates the old stream once, and the reset then
     * reopens the guard for the new one. In the reverse order, stop would mark the new stream
     * terminated.
     */
    fun startStream(url: String, body: RequestBody) {
        try {

            // 先彻底停掉旧连接（含协程任务），防止资源泄漏
            stop()
            // 重置本次连接的状态
            resetState()

            // 启动连接建立超时：若 30 秒内未触发 onOpen，则报错
            startConnectTimeout()

            val request = Request.Builder()
                .url(url)
                .addHeader("accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .post(body)
                .build()

            // OkHttp-SSE 启动
            eventSource = EventSources.createFactory(client).newEventSource(request, this)

        } catch (e: Exception) {
            // After a throw, the armed connect timer finds eventSource null and stays silent, so
            // this is the only error report.
            listener?.onError()
        }
    }

    /**
     * Cancels without notifying the listener. Calling it again, or after the stream has already
     * ended, does nothing.
     */
    fun stop() {
        runOnce {
            stopped = true
            cancelAll()
        }
    }

    private fun cancelAll() {
        connectTimeoutJob?.cancel()
        timeoutCheckJob?.cancel()
        timeoutCheckJob = null
        // Nulling the field makes later callbacks from the cancelled source fail the identity
        // check in onFailure.
        eventSource?.cancel()
        eventSource = null
    }
}
