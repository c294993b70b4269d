/*
 * Streams a POST request as server-sent events through OkHttp and relays them to one
 * AiSSEListener. connect tears down any earlier stream, clears the flags, starts a connect
 * watchdog and opens a new EventSource. onOpen then starts a periodic idle check. Through runOnce,
 * the finished flag lets only the first of close, failure, watchdog, idle timeout or stop end a
 * connection, so the listener gets at most one onClosed or onError per connect.
 */
package com.alraren.ruizhidian.utils.aiSse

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
import java.util.concurrent.TimeUnit

class AiSseManager : EventSourceListener() {

    private var listener: AiSSEListener? = null
    private val callTimeoutSeconds = 30L
    private val readTimeoutSeconds = 90L
    private val connectTimeoutSeconds = 30L
    /**
     * The read timeout is 0 (none) because the idle check started in onOpen enforces
     * readTimeoutSeconds instead.
     */
    private var httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS) // 禁用读超时，改用心跳保活
            .writeTimeout(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

    private var eventSource: EventSource? = null

    @Volatile
    private var finished = false

    @Volatile
    private var stopped = false
    private val lock = Any()

    private var lastMessageTime = 0L
    private var timeoutJob: Job? = null
    private var connectTimeoutJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun cancelAll() {
        // eventSource is nulled so that later callbacks from the old source fail the identity
        // checks in onEvent and onFailure.
        connectTimeoutJob?.cancel()
        timeoutJob?.cancel()
        timeoutJob = null
        eventSource?.cancel()
        eventSource = null
    }

    private fun runOnce(block: () -> Unit) {
        // 外层快速路径：过滤掉绝大多数重复调用
        if (finished) return

        synchronized(lock) {
            // 内层严格检查（双重检查锁）：确保真正只执行一次
            if (finished) return
            finished = true
        }
        // 把剩余工作放到锁外，避免阻塞其他线程
        block()
    }

    // 这里用在 connect 方法 绑定参数的时候
    private fun reset() {
        // Needed after stop in connect, because stop leaves finished true and every later runOnce
        // would otherwise return at once.
        finished = false
        stopped = false
        lastMessageTime = 0L
    }


    private fun startConnectTimeoutWatchdog() {
        connectTimeoutJob?.cancel()
        connectTimeoutJob = scope.launch {
            delay(connectTimeoutSeconds * 1000)
            // Fires only if connectTimeoutSeconds pass with no onOpen or onEvent cancelling this
            // job. A null eventSource means the stream was already torn down.
            if (!finished && eventSource != null) {
                // 如果还在连接中，强制中止
                runOnce {
                    cancelAll()
                    listener?.onError()
                }
            }
        }
    }

    private fun startTimeoutCheck() {
        timeoutJob?.cancel()  // 防止重复启动
        timeoutJob = scope.launch {
            while (isActive) {
                delay(5000)
                // The check runs every 5 s against 90 s of silence, so the error comes 90 to 95 s
                // after the last message. For example, a message at 3 s gives 87 s of silence at
                // the 90 s check and 92 s at the 95 s check, which triggers.
                if (System.currentTimeMillis() - lastMessageTime > readTimeoutSeconds * 1000) {
                    runOnce {
                        cancelAll()
                        listener?.onError()
                    }
                    break
                }
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        println("result=sse:onClosed")
        // 这里走向成功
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
        // Events from a source replaced by a later connect are dropped, and so are events that
        // arrive after cancelAll has nulled eventSource.
        if (eventSource !== this.eventSource) return
        connectTimeoutJob?.cancel()
        lastMessageTime = System.currentTimeMillis()
        val json = "result=sse:" + data
        println(json)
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
            if (!stopped) listener?.onError()
        }
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        println("result=sse:onOpen")
        connectTimeoutJob?.cancel()
        lastMessageTime = System.currentTimeMillis()
        startTimeoutCheck()  // 必须在这里启动！
        listener?.onOpen()
    }

    fun cancel() {
        stop()
        // Cancelling the scope ends the watchdog and idle-check coroutines for good; jobs launched
        // by a later connect would start already cancelled.
        scope.cancel()
    }

    fun setListener(listener: AiSSEListener?) {
        this.listener = listener
    }

    fun connect(
        url: String,
        body: RequestBody
    ) {
        try {
            // 断开连接
            stop()
            // 这里重新绑定下参数
            reset()
            startConnectTimeoutWatchdog()
            val request = Request.Builder()
                .url(url)
                .addHeader("accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .post(body)
                .build()
            // 建立 eventSource 连接
            eventSource = EventSources.createFactory(httpClient)
                .newEventSource(request, this)
        } catch (e: Exception) {
            // Errors raised while building the request, such as an invalid URL, go straight to
            // onError without passing through runOnce.
            listener?.onError()
        }
    }

    fun stop() {
        // 使用 runOnce 防止重复调用 触发onError
        runOnce {
            stopped = true
            cancelAll()
        }
    }
}
