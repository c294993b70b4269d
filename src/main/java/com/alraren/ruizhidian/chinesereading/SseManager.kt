/*
 * Streams AI reading replies over server-sent events. Each search call stops any earlier stream,
 * reopens the guard, posts a JSON request body through OkHttp's EventSource and starts a 30 second
 * connect watchdog. OkHttp then calls onOpen, onEvent, onClosed or onFailure on its own threads,
 * and each parsed event is passed to the SseListener. A normal close, a failure, a connect
 * timeout, an idle timeout and stop() all end the stream through runGuarded, so only the first of
 * them releases the connection and notifies the listener until the next search calls reset().
 */
package com.alraren.ruizhidian.chinesereading

import com.alraren.ruizhidian.bean.ArticleBookEntity
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRRequestBean
import com.alraren.ruizhidian.bean.CRUser
import com.alraren.ruizhidian.bean.SseEvent
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.aiSse.AiConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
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

class SseManager : EventSourceListener() {

    private val gson = Gson()

    /**
     * The client's read timeout is off, so a silent stream is caught by startTimeoutCheck instead.
     */
    private var client: OkHttpClient
    private var eventSource: EventSource? = null
    private var listener: SseListener? = null

    /**
     * Set only by stop() and cleared by reset(); onFailure reads it to skip onError.
     */
    @Volatile
    private var stopped = false
    /**
     * True once an ending path has claimed the current stream; only reset() clears it.
     */
    @Volatile
    private var locked = false
    private val lock = Any()
    /**
     * Wall-clock milliseconds of the last onOpen or onEvent; the idle check measures its gap from
     * this.
     */
    private var lastActivityTime: Long = 0L

    private val timeoutSeconds = 30L // 超时时间：30秒

    private var timeoutJob: Job? = null
    private var connectTimeoutJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val userInfo = UserInformation.getInstance()

    init {
        client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)    // 关闭读取超时，SSE 是长连接不会一直有消息
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Cancels both watchdogs and the live EventSource. Nulling eventSource makes later onFailure
     * calls from the old source fail the identity check there.
     */
    private fun releaseResources() {
        connectTimeoutJob?.cancel()
        timeoutJob?.cancel()
        timeoutJob = null

        eventSource?.cancel()
        eventSource = null
    }

    // 只允许第一次调用执行 block，直到 reset()
    private fun runGuarded(block: () -> Unit) {
        if (locked) return
        // The first check is a fast path on the volatile flag. The second check, inside the lock,
        // keeps two threads that both saw false from both running the block. The block itself runs
        // outside the lock.
        synchronized(lock) {
            if (locked) return
            locked = true
        }
        block()
    }

    /**
     * Runs on the caller's thread without the lock, right after stop() in the search methods, so
     * the new stream's ending path can claim the guard again.
     */
    private fun reset() {
        locked = false
        stopped = false
        lastActivityTime = 0L
    }

    /**
     * A failure while building the request calls onError directly rather than through runGuarded,
     * so locked stays false.
     */
    private fun connect(url: String, postBean: CRRequestBean) {
        try {

            // JavaBean 转 json
            val json = JsonUtils.toJson(postBean)
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())

            val request = Request.Builder()
                .url(url)
                .addHeader("accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .post(body)
                .build()

            val factory = EventSources.createFactory(client)
            // Passing this makes the manager the stream's listener. The stored reference is what
            // onFailure compares against.
            eventSource = factory.newEventSource(request, this)

        } catch (e: Exception) {
            listener?.onError()
        }
    }

    private fun startConnectTimeoutWatchdog() {
        connectTimeoutJob?.cancel()
        connectTimeoutJob = scope.launch {
            // 30 秒内没有 onOpen，直接算失败
            delay(30_000L) // 30 秒
            // Fires only if nothing has claimed the guard and a source exists. onOpen and the
            // first onEvent cancel this job, so it acts only when no response came within 30 s.
            if (!locked && eventSource != null) {
                runGuarded {
                    releaseResources()
                    listener?.onError()
                }
            }
        }
    }

    private fun startTimeoutCheck() {
        timeoutJob?.cancel()
        timeoutJob = scope.launch {
            while (isActive) {
                delay(5_000L)
                // The check runs every 5 s. For example, if the last activity was right at the
                // job's start, the check at 30 000 ms sees a gap of exactly 30 000, which is not
                // greater, and the check at 35 000 ends the stream.
                if (System.currentTimeMillis() - lastActivityTime >
                    timeoutSeconds * 1000
                ) {
                    runGuarded {
                        releaseResources()
                        listener?.onError()
                    }
                    // Leaves the loop even when the guard was already taken, so the job ends
                    // either way.
                    break
                }
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        //正常关闭
        runGuarded {
            releaseResources()
            listener?.onClosed()
        }
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        // Any event also shows the connection works, so the connect watchdog is dropped here too.
        connectTimeoutJob?.cancel()
        lastActivityTime = System.currentTimeMillis()

        println("result=sse:$data")

        try {
            // Each payload must be a whole SseEvent JSON; anything Gson can't parse never reaches
            // the listener.
            val responseBody = gson.fromJson(data, SseEvent::class.java)
            listener?.onMessage(responseBody)
        } catch (_: Exception) {
            // 容错：忽略无效心跳/空数据
        }
    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    ) {
        super.onFailure(eventSource, t, response)
        println("result=sse:onFailure")
        // Ignores failures from a source that is no longer current, such as one cancelled by
        // releaseResources or replaced by a newer search.
        if (eventSource !== this.eventSource) return
        runGuarded {
            releaseResources()
            if (!stopped) listener?.onError()
        }
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        println("result=sse:onOpen")
        // 连接真正建立成功，取消连接超时
        connectTimeoutJob?.cancel()

        // Starts the idle clock at open, so the first idle check measures from here.
        lastActivityTime = System.currentTimeMillis()
        startTimeoutCheck()
        listener?.onOpen()
    }


    /**
     * After scope.cancel(), jobs launched later in the scope don't run, so any later search gets
     * no working watchdogs.
     */
    fun destroy() {
        stop()
        scope.cancel()
    }

    fun searchAi(goodsId:String, sessionId:String, promptStr: String, detailEntity: CRDetailEntity) {

        try {
            // stop() ends any previous stream, and does nothing if that stream's guard is already
            // taken. reset() then reopens the guard for this request.
            stop()
            reset()
            val url = "${AiConfig.getBaseUrl()}/AI_READ/intensive_reading"
            val postBean = CRRequestBean()
            postBean.user_id = userInfo.dkaUserId
            postBean.session_id = sessionId
            postBean.course_id = detailEntity.courseId.toString()
            postBean.prompt = promptStr
            postBean.mark = "intensive"
            val crUser = CRUser()
            crUser.name = userInfo.nickName
            crUser.age = userInfo.childAge
            crUser.city = userInfo.city
            crUser.gender = userInfo.childSex
            crUser.grade = userInfo.grade
            postBean.user_info = crUser
            postBean.article = detailEntity.article

            // Started before connect, so the 30 s also covers building and opening the request.
            startConnectTimeoutWatchdog() //连接
            connect(url, postBean)
        } catch (e: Exception) {
            runGuarded {
                listener?.onError()
            }
        }
    }

    fun searchAiGuide(goodsId:String, lectureId:String, sessionId:String, promptStr: String, detailEntity: CRDetailEntity) {

        try {
            stop()
            reset()
            val url = "${AiConfig.getBaseUrl()}/AI_READ/startchat"
            // A missing book gives read_book_id "0" and an empty ArticleBookEntity as book_meta.
            val bookId = detailEntity.article.book?.bookId ?: 0

            val postBean = CRRequestBean()
            postBean.user_id = userInfo.dkaUserId
            postBean.course_id = detailEntity.courseId.toString()
            postBean.goods_id = goodsId
            postBean.session_id = sessionId
            postBean.lecture_id = lectureId
            postBean.read_book_id = bookId.toString()
            postBean.prompt = promptStr
            val crUser = CRUser()
            crUser.name = userInfo.nickName
            crUser.age = userInfo.childAge
            crUser.city = userInfo.city
            crUser.gender = userInfo.childSex
            crUser.grade = userInfo.grade
            postBean.user_info = crUser
            postBean.book_meta = detailEntity.article.book ?: ArticleBookEntity()

            startConnectTimeoutWatchdog() //连接
            connect(url, postBean)
        } catch (e: Exception) {
            runGuarded {
                listener?.onError()
            }
        }
    }

    fun setListener(listener: SseListener?) {
        this.listener = listener
    }

    /**
     * Marks the stop as requested and frees the stream. It does nothing if an ending path already
     * claimed the guard.
     */
    fun stop() {
        runGuarded {
            stopped = true
            releaseResources()
        }
    }
}
