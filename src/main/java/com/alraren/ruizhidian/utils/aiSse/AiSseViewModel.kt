/*
 * Bridges an SSE manager to screen code. The init block registers a listener that turns each open,
 * message, close and error callback into an SseFlowEvent on eventFlow. startStream builds a
 * request from its arguments and the current user profile, serializes it to JSON and posts it to
 * the Chinese stream endpoint. cancelStream stops the manager but keeps the listener. onCleared
 * removes the listener before cancelling, so no late callback emits after the ViewModel is gone.
 */
package com.alraren.ruizhidian.utils.aiSse

import androidx.lifecycle.ViewModel
import com.alraren.ruizhidian.bean.AIChineseStageInfo
import com.alraren.ruizhidian.bean.AiTeachPackStageInfo
import com.alraren.ruizhidian.bean.BGRequestBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bigChinese.NickNameDialog
import com.alraren.ruizhidian.math.net.bean.UserInfo
import com.alraren.ruizhidian.utils.JsonUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AiSseViewModel : ViewModel() {

    private val sseManager = AiSseManager()

    // 使用 SharedFlow 向页面内的所有监听者广播事件，不重放，缓冲区满时丢弃最旧的事件
    val eventFlow = MutableSharedFlow<SseFlowEvent>(
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        sseManager.setListener(object : AiSSEListener {

            override fun onOpen() {
                // tryEmit never suspends here because the extra buffer drops its oldest entry when
                // full. With replay at zero, an event emitted while nothing is collecting is lost.
                eventFlow.tryEmit(SseFlowEvent.Open)
            }

            override fun onMessage(message: String?) {
                // Null or blank chunks are dropped, so collectors never receive an empty Message.
                if (message.isNullOrBlank()) return
                eventFlow.tryEmit(SseFlowEvent.Message(message))
            }

            override fun onClosed() {
                eventFlow.tryEmit(SseFlowEvent.Closed)
            }

            override fun onError() {
                // Emitted without a message, so Error.message is always null from this path.
                eventFlow.tryEmit(SseFlowEvent.Error())
            }
        })
    }

    /**
     * A getter rather than a stored value, so each startStream reads the profile as it is at that
     * moment. A non-empty nickname from the dialog wins over the stored one. childSex "2" maps to
     * female, and any other value, including null, maps to male. A null grade is sent as an empty
     * string.
     */
    private val _userInfo get() = UserInfo(

        // 用户ID
        userId = UserInformation.getInstance().dkaUserId,

        // 昵称
        name = NickNameDialog.getNickName().takeIf { it.isNotEmpty() } ?: UserInformation.getInstance().nickName,

        // 年龄
        age = UserInformation.getInstance().childAge,

        // 地区
        city = UserInformation.getInstance().city,

        // 性别
        gender = if (UserInformation.getInstance().childSex ==
            "2"
        ) "女" else "男",

        // 年级
        grade = UserInformation.getInstance().grade ?: ""
    )

    fun startStream(
        aiAppId: String,
        spaceId: String,
        query: String,
        course_info: AIChineseStageInfo.AiCourseTemplateInfo,
        level_config: AiTeachPackStageInfo,
        goods_id: String,
        lecture_id: String,
        session_id: String,
    ) {

        val jsonBody = BGRequestBean(
            app_id = aiAppId,
            space_id = spaceId,
            query = query,
            course_info = course_info,
            level_config = level_config,
            user_info = _userInfo,
            goods_id = goods_id,
            lecture_id = lecture_id,
            session_id = session_id,
        )

        val streamUrl = AiConfig.getBaseUrl() + AiConfig.CHINESE_STREAM_PATH
        val json = JsonUtils.toJson(jsonBody)
        // The serialized bean is sent as a UTF-8 JSON body.
        val bodyJson = json.toRequestBody("application/json; charset=utf-8".toMediaType())

        sseManager.connect(streamUrl, bodyJson)
    }

    /**
     * Unlike onCleared, this leaves the listener attached, so a later startStream still delivers
     * events.
     */
    fun cancelStream() {
        sseManager.stop()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the listener first means callbacks triggered by cancel are not forwarded to
        // eventFlow.
        sseManager.setListener(null)
        sseManager.cancel()
    }
}
