/*
 * Exposes an AI text stream to the UI. sendQuery builds a request body from its arguments plus the
 * current user's profile and starts the SSE stream. A listener set in init turns the manager's
 * callbacks into messageFlow items and stateLiveData codes. stopStream ends the stream quietly,
 * and onCleared shuts the manager down for good.
 */
package com.alraren.ruizhidian.bigChinese

import androidx.lifecycle.ViewModel
import com.alraren.ruizhidian.bean.AIChineseStageInfo
import com.alraren.ruizhidian.bean.AiTeachPackStageInfo
import com.alraren.ruizhidian.bean.BGRequestBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.math.net.bean.UserInfo
import com.alraren.ruizhidian.utils.JsonUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AiStreamViewModel : ViewModel() {
    private val sseManager = AiSseManager()

    /**
     * 热流
     * SharedFlow 支持多收集者共享同一份数据流
     * replay = 0：不保留历史消息（新收集者只能收到订阅之后的消息）
     * extraBufferCapacity = 128：**SSE 连续推送时**缓存 128 条消息，是一个**保险机制**
     * onBufferOverflow = DROP_OLDEST：缓冲区满时丢弃最旧数据，保持流畅，避免被旧数据堵塞
     * 用于 View 层观察流式文本
     */
    val messageFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * SSE 连接状态：
     *  0 = 已打开
     *  1 = 已关闭（正常完成）
     * -1 = 连接错误/失败
     */
    val stateLiveData = UnPeekLiveData<Int>()

    init {
        sseManager.setListener(object : AiSSEListener {
            override fun onOpen() {
                // The manager may call back off the main thread, so each state is posted rather
                // than set.
                stateLiveData.postValue(0)
            }

            override fun onMessage(data: String?) {
                // Null, empty and whitespace-only payloads are skipped.
                if (data.isNullOrBlank()) return
                // tryEmit never suspends. With no collectors the item is simply not kept, and once
                // 128 items are pending the oldest are dropped instead of the new one.
                messageFlow.tryEmit(data)
            }

            override fun onClosed() {
                stateLiveData.postValue(1)
            }

            override fun onError() {
                stateLiveData.postValue(-1)
            }
        })
    }

    private fun buildUserInfo(): UserInfo {
        val uid = UserInformation.getInstance().dkaUserId
        val nickName = UserInformation.getInstance().nickName
        val age = UserInformation.getInstance().childAge
        val city = UserInformation.getInstance().city
        // childSex "2" maps to 女, and any other value, including null, maps to 男.
        val gender = if (UserInformation.getInstance().childSex == "2") "女" else "男"
        // A null grade is sent as an empty string.
        val grade = UserInformation.getInstance().grade ?: ""
        return UserInfo(uid, nickName, age, city, gender, grade)
    }

    fun sendQuery(
        aiAppId: String,
        spaceId: String,
        query: String,
        course_info: AIChineseStageInfo.AiCourseTemplateInfo,
        level_config: AiTeachPackStageInfo,
        goods_id: String,
        lecture_id: String,
        session_id: String
    ) {
        // The profile is read from UserInformation at call time, so each query carries the current
        // values.
        val pBody = BGRequestBean(
            aiAppId,
            spaceId,
            query,
            course_info,
            level_config,
            buildUserInfo(),
            goods_id,
            lecture_id,
            session_id
        )
        val obj = JSONObject()
        obj.put("goods_id",goods_id)
        obj.put("lecture_id",lecture_id)
        obj.put("session_id",session_id)
        obj.put("app_id", aiAppId.toString())
        obj.put("space_id", spaceId.toString())
        obj.put("query", query)
        obj.putOpt("course_info", course_info)
        obj.putOpt("level_config", level_config)
        obj.putOpt("user_info", buildUserInfo())
        val url = AiConstant.baseUrl + AiConstant.streamPath
        // The body sent is pBody serialized by JsonUtils as UTF-8 JSON, and startStream first
        // cancels any stream still running.
        sseManager.startStream(url, JsonUtils.toJson(pBody).toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    fun stopStream() {
        sseManager.stop()
    }

    override fun onCleared() {
        super.onCleared()
        // shutdown stops the stream without notifying the listener, and the listener reference is
        // dropped afterwards.
        sseManager.shutdown()
        sseManager.setListener(null)
    }
}
