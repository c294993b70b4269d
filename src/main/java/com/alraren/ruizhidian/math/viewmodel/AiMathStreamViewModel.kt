/*
 * Builds JSON bodies for the AI math stream endpoint and sends them over a server-sent-events
 * connection. createRequestBody remembers the last non-null user, teacher and course info, so
 * later calls may omit them. sendRequest builds the body, posts it to the configured base URL plus
 * /aimath/stream, and hands the request and callback to one lazily created SseConnectionManager.
 * cancelStream and onCleared both close that connection.
 */
package com.alraren.ruizhidian.math.viewmodel

import com.alraren.ruizhidian.bean.AIMathContentResult
import com.alraren.ruizhidian.bean.VirtualTeacherResult
import com.alraren.ruizhidian.http.sse.SseConnectionManager
import com.alraren.ruizhidian.math.bean.AiMathStreamRequest
import com.alraren.ruizhidian.math.net.bean.UserInfo
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.aiSse.AiConfig
import com.alraren.ruizhidian.viewModel.BaseViewModel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AiMathStreamViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by every request this view model sends.
     */
    private val sseManager by lazy { SseConnectionManager() }

    private var userInfo: UserInfo? = null               // 用户信息
    private var teacherConfig: VirtualTeacherResult? = null    // 教师配置
    private var courseInfo: AIMathContentResult? = null          // 课程信息

    fun createRequestBody(
        userInfo: UserInfo? = null,                // 用户信息
        teacherConfig: VirtualTeacherResult? = null,
        courseInfo: AIMathContentResult? = null,
        userText: String = "",                       // 用户文本输入（可选）
        progress: String = "",
        sessionId: String = "",                      // 会话ID（可选）
        goodsId: String,
        lectureId: String,
        imageUrl: String = "",
        levelId: String = "",
    ): RequestBody {

        // 更新存储的信息（如果有新值）
        if (userInfo != null) this.userInfo = userInfo
        if (teacherConfig != null) this.teacherConfig = teacherConfig
        if (courseInfo != null) this.courseInfo = courseInfo

        // 缺少必要信息时返回的默认请求体
        val emptyBody = JsonUtils.toJson("").toRequestBody("application/json; charset=utf-8".toMediaType())

        // Arguments take priority over stored values. If any of the three is missing from both,
        // emptyBody is returned instead of a request.
        val resultUserInfo = userInfo ?: this.userInfo ?: return emptyBody
        val resultTeacherConfig = teacherConfig ?: this.teacherConfig ?: return emptyBody
        val resultCourseInfo = courseInfo ?: this.courseInfo ?: return emptyBody

        // 构建请求数据
        val requestData = AiMathStreamRequest(
            userInfo = resultUserInfo,
            courseInfo = resultCourseInfo,
            teacher = resultTeacherConfig,
            progress = progress,
            sessionId = sessionId,
            userText = if (userText.isNotEmpty()) userText else null,
            goodsId = goodsId,
            lectureId = lectureId,
            imageUrl = if (imageUrl.isNotEmpty()) imageUrl else null,
            levelId = if (levelId.isNotEmpty()) levelId else null
        )
        // Empty userText, imageUrl and levelId are sent as null, while progress and sessionId are
        // sent as given, even when empty. The result is serialized as UTF-8 JSON.
        return JsonUtils.toJson(requestData).toRequestBody("application/json; charset=utf-8".toMediaType())
    }


    /**
     * userText 用户文本输入（可选）
     *progress 状态（可选）
     * **/
    fun sendRequest(
        userInfo: UserInfo? = null,
        teacherConfig: VirtualTeacherResult? = null,
        courseInfo: AIMathContentResult? = null,
        userText: String = "",
        progress: String = "",
        sessionId: String = "",
        goodsId: String,
        lectureId: String,
        imageUrl: String = "",
        levelId: String = "",
        callback: SseConnectionManager.Callback,
    ) {
        val requestBody = createRequestBody(
            userInfo,
            teacherConfig,
            courseInfo,
            userText,
            progress,
            sessionId,
            goodsId = goodsId,
            lectureId = lectureId,
            imageUrl = imageUrl,
            levelId = levelId
        )

        // If the base URL plus path cannot be parsed, the call returns without sending and the
        // callback is not set. The body was still built, so the stored info has already been
        // updated.
        val url = (AiConfig.getBaseUrl() + "/aimath/stream").toHttpUrlOrNull() ?: return

        val request = Request.Builder()
            .url(url)
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .post(requestBody)
            .build()

        sseManager.setCallback(callback)
        sseManager.sendRequest(request)
    }

    // 取消SSE流（如退出页面时调用）
    fun cancelStream() {
        sseManager.close()
    }

    /**
     * Closes the stream before the base cleanup so the connection does not outlive the view model.
     */
    override fun onCleared() {
        sseManager.close()
        super.onCleared()
    }
}
