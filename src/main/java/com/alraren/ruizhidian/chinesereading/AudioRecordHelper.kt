/*
 * Records microphone audio as 16 kHz WAV, uploads the finished file to object storage, and sends
 * the returned URL to a two-step HTTP speech-recognition service, reporting text or error codes to
 * a weakly held MyRecordListener. As a lifecycle observer, onCreate must run first because it
 * builds the OkHttp client and registers the recorder listeners that drive the rest of the chain.
 * Control passes from startRecording through the recorder's result callback to uploadAudio, then
 * to startRecognition, which submits a job, waits, and polls the query endpoint until a final
 * status arrives. The interrupted flag and activeCall are shared across these asynchronous steps
 * so stopRecording can cut the chain at any point.
 */
package com.alraren.ruizhidian.chinesereading

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.bean.HuoShanSttRequest
import com.alraren.ruizhidian.bean.SttBean
import com.alraren.ruizhidian.utils.FileUtil
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.OSSClientUtil
import com.alraren.ruizhidian.utils.download.ThreadUtils
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AudioRecordHelper : DefaultLifecycleObserver {

    private var recording: Boolean = false
    private lateinit var client: OkHttpClient

    /**
     * Cleared by startRecording and set by stopRecording; the recorder result, upload success,
     * submit response and polling callbacks check it, so a stop part-way through keeps later steps
     * from starting. cancelRequests also resets it to false.
     */
    private var interrupted: Boolean = false
    private var connection: HttpURLConnection? = null

    /**
     * Reassigned at each step (submit, first query, every poll), so cancelling it targets
     * whichever request is currently in flight.
     */
    private var activeCall: Call? = null // 用于标识是哪一个call请求

    /**
     * Its space-separated words become hotwords in the recognition request; null or blank sends
     * none.
     */
    private var referenceText: String? = null
    /**
     * Held weakly so this helper does not keep the listener alive; once it has been collected,
     * every callback is skipped without notice.
     */
    private var listenerRef: WeakReference<MyRecordListener>? = null

    companion object {
        const val SAMPLE_RATE = 16000 // 采样率（Hz）
        /**
         * Both keys are sent as headers on the submit request and on every query request.
         */
        const val ACCESS_KEY = "YOUR_ACCESS_KEY" // 请替换为你的 Access Key
        const val APP_KEY = "YOUR_APP_KEY" // 请替换为你的 App Key
    }

    // 设置了系统属性 ruizhidian.speechBaseUrl（本机语音服务地址）时，请求发往该地址
    private val speechBaseUrl = System.getProperty("ruizhidian.speechBaseUrl", "https://openspeech.bytedance.com")
    /**
     * Submit creates the recognition job; query is then polled with the log id and request id from
     * the submit response to fetch its outcome.
     */
    private val submitUrl = "$speechBaseUrl/api/v3/auc/bigmodel/submit"
    private val queryUrl = "$speechBaseUrl/api/v3/auc/bigmodel/query"

    /**
     * The recorder writes its files here; the path is resolved once, when the helper is
     * constructed, from the application's internal files directory.
     */
    private val recordDir =
        FileUtil.getInternalFilesDir(EducationApplication.getInstance()).toString() + "/record/"


    // 状态码定义
    private val SUCCESS_STATUS_CODE = 20000000
    /**
     * These are compared with the X-Api-Status-Code response header: success finishes a step,
     * processing and queued trigger another poll after one second, silence yields empty text, and
     * anything else is an error.
     */
    private val PROCESSING_STATUS_CODE = 20000001
    private val QUEUED_STATUS_CODE = 20000002
    private val SILENCE_STATUS_CODE = 20000003
    /**
     * When false, recognized text that contains any Chinese character is replaced by an empty
     * string; set by setReferenceText.
     */
    private var containsChinese = true
    /**
     * Lazy, so the recorder singleton is fetched on first use rather than at construction.
     */
    private val recordManagerLazy = lazy { RecordManager.getInstance() }

    //上传音频 获取后续流程链接
    private fun uploadAudio(file: File) {
        // The object key is a fixed prefix plus the local file name.
        val objectName = "app/android/ruizhidian/audio/${file.name}"
        val ossClient = OSSClientUtil.getInstance(EducationApplication.getInstance())
        ossClient.uploadFileFromPath(file.path, objectName, object : OSSClientUtil.OnUploadListener {
            // Upload failure reports -200 through notifyError, which also cancels any requests
            // still in flight.
            override fun onFailure() {
                notifyError(-200)
            }
            override fun onSuccess(result: PutObjectResult?, imageNetPath: String?) {
                // A stop during the upload ends the chain here; a blank path is dropped with no
                // callback, so the listener then hears neither a result nor an error.
                if (isInterrupted()) return
                if (!imageNetPath.isNullOrBlank()) {
                    startRecognition(imageNetPath)
                }
            }
            override fun onProgress(currentSize: Long, totalSize: Long) {}
        })
    }

    fun isInterrupted(): Boolean = interrupted

    fun setInterrupted(interrupted: Boolean) {
        this.interrupted = interrupted
    }

    //背过文档目前的提问
    fun setReferenceText(canKaoText: String,isContainChinese:Boolean) {
        referenceText = canKaoText
        containsChinese = isContainChinese
    }

    /**
     * Unlike cancelRecognition, this sets interrupted before stopping the recorder, so callbacks
     * already queued stop the chain when they check the flag, and a FINISH state seen afterwards
     * reports onEndRecord(true).
     */
    fun stopRecording() {
        recording = false // 停止录音
        this.interrupted = true
        //连带火山请求也取消
        OSSClientUtil.getInstance(EducationApplication.getInstance()).cancelUpload()
        connection?.disconnect()

        // 取消call请求
        activeCall?.cancel()
        activeCall = null
        // 取消录音
        getRecordManager().stop()
    }

    /**
     * Cancels outstanding work first, then calls onError on the calling thread, which here is an
     * upload or OkHttp callback thread rather than the UI thread. Codes used: -100 recorder error,
     * -200 upload failure, -300 recognition failure.
     */
    private fun notifyError(errorCode: Int) {
        cancelRequests() // 取消所有 HTTP 请求
        listenerRef?.get()?.onError(errorCode)
    }

    /**
     * Clears interrupted as well as cancelling, so after an error the helper is back in its
     * not-interrupted state.
     */
    private fun cancelRequests() {
        this.interrupted = false
        recording = false
        OSSClientUtil.getInstance(EducationApplication.getInstance()).cancelUpload()
        connection?.disconnect()
        activeCall?.cancel()
        activeCall = null
    }

    private fun getRecordManager() = recordManagerLazy.value

    private fun initRecorder() {
        // Format, sample rate, encoding setting, source and directory are applied before the
        // listeners are set, so every recording uses the same WAV setup.
        getRecordManager().changeFormat(RecordConfig.RecordFormat.WAV)

        getRecordManager().changeRecordConfig(getRecordManager().recordConfig.setSampleRate(SAMPLE_RATE)) // 设置采样率
        getRecordManager().changeRecordConfig(getRecordManager().recordConfig.setEncodingConfig(2)) // 设置声道数
        getRecordManager().setSource(RecordConfig.SOURCE_MIC) // 设置音频源
        getRecordManager().changeRecordDir(recordDir) // 设置存储路径
        // Only FINISH is acted on; it tells the listener that recording ended and whether
        // stopRecording had set interrupted by then.
        getRecordManager().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState?) {
                if (state != null) {
                    when (state) {
                        RecordHelper.RecordState.FINISH -> {
                            listenerRef?.get()
                                ?.onEndRecord(isInterrupted())

                        }
                        else -> {
                        }
                    }
                }
            }

            override fun onError(error: String?) {

            }
        })
        // 设置RecordResultListener
        getRecordManager().setRecordResultListener(object : RecordResultListener {
            // Receives the saved file; skipped once stopRecording has run, and a null file
            // produces no callback at all.
            override fun onResult(result: File?) {
                if (isInterrupted())return
                if(result!=null){
                    //上传oss
                    uploadAudio(result)
                }

            }
            // Any recorder failure reports -100.
            override fun onError(error: String?) {
                notifyError(-100)
            }
        })
    }

    /**
     * Must run before any recognition: client is lateinit, so startRecognition would throw without
     * it. Connect timeout is 30 s and read timeout 15 s.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 初始化 OkHttp 客户端
        client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

        initRecorder()

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)


    }


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    /**
     * Detaches the recorder listeners before stopping, so the final FINISH and file callbacks no
     * longer reach this helper; stopRecording then cancels the upload and network calls and sets
     * interrupted.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // 清理录音引用

        listenerRef?.clear()
        listenerRef = null

        // 释放录音

        val recorder = getRecordManager()
        recorder.setRecordStateListener(null)
        recorder.setRecordResultListener(null)
        recorder.stop()
        // 确保清理资源
        stopRecording()
    }


    /**
     * 开始录音
     */
    fun startRecording(listener: MyRecordListener) {
        // Replaces any previous listener. interrupted is cleared before starting so this
        // recording's result is not dropped; any exception from the recorder is swallowed, and
        // onStartRecord is then not called.
        listenerRef = WeakReference(listener)
        try {
            setInterrupted(false)
            getRecordManager().start()
            recording = true
            listenerRef?.get()?.onStartRecord()
        } catch (e: Exception) {
            // 不抛异常，不触发模型崩溃
        }
    }

    /**
     * 取消录音
     */
    fun cancelRecognition() {
        // 1. 取消 OSS 上传
        OSSClientUtil.getInstance(EducationApplication.getInstance()).cancelUpload()
        // 2. 标记为非录音状态
        recording = false
        // 3. 取消网络连接
        connection?.disconnect()
        activeCall?.cancel()
        activeCall = null
        // 4. 取消录音，不要继续采集 PCM
        try {
            // Errors from stopping the recorder are ignored; interrupted is left as it is, unlike
            // stopRecording, so pending callbacks that check it still proceed.
            getRecordManager().stop()
        } catch (_: Exception) {
        }
    }

    /**
     * 开始识别
     */
    private fun startRecognition(url: String) {
        // Request building and JSON serialization run on a background thread; the HTTP calls
        // themselves are asynchronous through enqueue.
        ThreadUtils.runInBackground{
            val data = HuoShanSttRequest(url)
            // 处理 referenceText 并添加至 corpus.context
            referenceText?.takeIf { it.isNotBlank() }?.let { text ->
                val parts = text.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                if (parts.isNotEmpty()) {
                    try {
                        val contextJson = JSONObject()
                        val hotwordsArray = JSONArray()
                        parts.forEach { word ->
                            val hotwordObj = JSONObject()
                            hotwordObj.put("word", word)
                            hotwordsArray.put(hotwordObj)
                        }
                        contextJson.put("hotwords", hotwordsArray)
                        data.getRequest().getCorpus().setContext(contextJson.toString())
                    } catch (_: JSONException) {
                    }
                }
}
            val JSON: MediaType? = "application/json; charset=utf-8".toMediaType()
            val body =  RequestBody.create(JSON, JsonUtils.toJson(data))
            // The request id is a fresh UUID for each submission; the query later sends back
            // whatever X-Api-Request-Id the submit response carried.
            val requestBuilder =   Request.Builder()
                .url(submitUrl)
                .post(body)
                .addHeader("X-Api-App-Key", APP_KEY)
                .addHeader("X-Api-Access-Key", ACCESS_KEY)
                .addHeader("X-Api-Resource-Id", "volc.bigasr.auc")
                .addHeader("X-Api-Request-Id", UUID.randomUUID().toString()) // 动态生成
                .addHeader("X-Api-Sequence", "-1")
                .build()
            // Stored so that stopRecording or cancelRecognition can cancel the submit.
            activeCall = client.newCall(requestBuilder)
            activeCall?.enqueue(object : Callback {
                // A cancelled call ends quietly; any other I/O failure reports -300.
                override fun onFailure(call: Call, e: IOException) {
                    // 判断是否被取消
                    if (call.isCanceled()) {
                        println("call被取消11")
                        return  // 如果是被取消的请求，直接返回，不进行接下来的重试
                    }
                    notifyError(-300)
                }
                override fun onResponse(call: Call, response: Response) {
                    // Catches a cancel that raced with this response; stopRecording also sets
                    // interrupted, which the next check catches even after activeCall has been
                    // cleared to null.
                    if (activeCall?.isCanceled() == true) {
                        println("call被取消1")
                        return  // 如果是被取消的请求，直接返回，不进行接下来的重试
                    }
if (isInterrupted()){
    println("我点击了 我被中断了")
    return
}
                    println("我点击了 开始第二步stt请求")
                    if (response.isSuccessful) {
                        val logId = response.header("X-Tt-Logid", "")
                        // A missing status header defaults to "-1", which fails the success
                        // comparison and ends in -300. The headers are copied out before close()
                        // so the response is released early.
                        val statusCode = response.header("X-Api-Status-Code", "-1")!!.toInt()
                        val message = response.header("X-Api-Message", "")
                        val requestId = response.header("X-Api-Request-Id", "")
                        response.close()
                        if (statusCode == SUCCESS_STATUS_CODE) {
                            try {
                                // Fixed two-second wait before the first query, on the OkHttp
                                // callback thread; an interrupt only shortens it.
                                Thread.sleep(2000)
                            } catch (_: InterruptedException) {
                            }
                            //提交第二步
                            val queryRequestBody = RequestBody.create(JSON, "{}")
                            val queryRequest = Request.Builder()
                                .url(queryUrl)
                                .post(queryRequestBody)
                                .addHeader("X-Api-App-Key", APP_KEY)
                                .addHeader("X-Api-Access-Key", ACCESS_KEY)
                                .addHeader("X-Api-Resource-Id", "volc.bigasr.auc")
                                .addHeader("X-Tt-Logid", logId ?: "")
                                .addHeader("X-Api-Request-Id", requestId ?: "")
                                .build()
                            // queryRequest is kept and reused unchanged by every later poll.
                            activeCall = client.newCall(queryRequest)
                            activeCall?.enqueue(object : Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                val errorMessage = "第二步查询火山失败2=" + e
                                println(errorMessage)
                                    // 判断是否被取消
                                    if (call.isCanceled()) {
                                        println("call被取消22")
                                        return  // 如果是被取消的请求，直接返回，不进行接下来的重试
                                    }
                                    notifyError(-300)
                                }

                                override fun onResponse(
                                    call: Call,
                                    response: Response
                                ) {
                                    // Same cancel guard as in the submit response, applied to each
                                    // query response.
                                    if (activeCall?.isCanceled() == true) {
                                        println("call被取消2")
                                        return  // 如果是被取消的请求，直接返回，不进行接下来的重试
                                    }
                                    println("我点击了 stt相应了")
                                    if (response.isSuccessful) {
                                        //执行第二步  处理返回结果
                                        val handleStatusCode = response.header("X-Api-Status-Code")!!.toInt()
                                        val message = response.header("X-Api-Message")
                                        if (handleStatusCode == SUCCESS_STATUS_CODE) {
                                            // The body is read here on the network thread; a read
                                            // error leaves respString null and the JSON parsing
                                            // below then fails.
                                            val respString = try {
                                                response.body?.string()
                                            } catch (_: IOException) {
                                                null
                                            }
                                            listenerRef?.get()?.let {
                                                ThreadUtils.runOnUiThread{
                                                    try {
                                                        // The response body is read before posting to the
                                                        // UI thread. On any exception here the listener
                                                        // receives onError(-300).
                                                        val jsonObject =
                                                            JSONObject(respString).optJSONObject("result")
                                                        // A missing "result" object makes optJSONObject
                                                        // return null and this line throw, which the catch
                                                        // turns into onError(-300).
                                                        val sttStr =
                                                            jsonObject.optString("text")
                                                        // Example: with containsChinese false, "hello 世界"
                                                        // becomes "" while "hello" passes through; with it
                                                        // true the text is kept unchanged.
                                                        val finishPostTxt: String =
                                                            if (!containsChinese) {
                                                                if (RegexUtil.containsChinese(
                                                                        sttStr
                                                                    )
                                                                ) {
                                                                    ""
                                                                } else {
                                                                    sttStr
                                                                }
                                                            } else {
                                                                sttStr
                                                            }

                                                        // The listener receives the SttBean as JSON together
                                                        // with the uploaded audio URL.
                                                        val sttBean = SttBean()
                                                        sttBean.text = finishPostTxt
                                                        val speakRequestJsonString =
                                                            JsonUtils.toJson(
                                                                sttBean
                                                            )
                                                        it.onResult(
                                                            speakRequestJsonString,
                                                            url
                                                        )
                                                    } catch (e: Exception) {
                                                        it.onError(-300)
                                                    }
                                                }
                                            }
                                        } else if (handleStatusCode == PROCESSING_STATUS_CODE || handleStatusCode == QUEUED_STATUS_CODE) {
                                            // Closes this response before waiting, then
                                            // re-enqueues the same query with this same callback,
                                            // so polling repeats every second until a final status
                                            // arrives or a stop occurs; there is no attempt limit.
                                            response.close()
                                            try {
                                                Thread.sleep(1000)
                                            } catch (_: InterruptedException) {
                                            }
                                            // A stopRecording during the wait ends polling here.
                                            if (isInterrupted()){
                                                println("我点击了 我被中断了")
                                                return
                                            }
                                            //执行第三步
                                            activeCall = client.newCall(queryRequest)
                                            activeCall!!.enqueue(this)
                                        } else if (handleStatusCode == SILENCE_STATUS_CODE) {

                                            // 静音音频，回调空文本
                                            listenerRef?.get()?.let {
                                                ThreadUtils.runOnUiThread{
                                                    try {
                                                        val sttBean = SttBean()
                                                        sttBean.text = ""
                                                        val speakRequestJsonString =
                                                            JsonUtils.toJson(
                                                                sttBean
                                                            )
                                                        it.onResult(
                                                            speakRequestJsonString,
                                                            url
                                                        )
                                                    } catch (e: Exception) {
                                                    }
                                                }
                                            }

                                        } else {
                                            // Any other service status reports -300 on the UI
                                            // thread, without calling cancelRequests.
                                            ThreadUtils.runOnUiThread{
                                                listenerRef?.get()?.onError(-300)
                                            }
                                        }
                                    } else {
                                        // A non-2xx query response goes through notifyError with
                                        // -300.
                                        notifyError(-300)
                                    }
                                }
                            })
                        } else {
                            // The submit returned HTTP success but a status other than success, so
                            // the job is treated as failed.
                            notifyError(-300)
                        }
                    } else {
                        // HTTP error on submit: the code and body are only printed, and the
                        // listener receives -300.
                        val code = response.code
                        val errorStr = response.body!!.string()
                        val errorMessage =
                            "stop=" + "第一步推火山失败=" + code + ";" + errorStr
                        println(errorMessage)
                        notifyError(-300)
                    }
                }
            })
        }

    }



}
