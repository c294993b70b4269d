/*
 * Tracks how long an Activity stays in the foreground and reports that time, along with a separate
 * status record, to AiService through Retrofit. Creating the helper registers it as an observer on
 * the owner's lifecycle. setStudyInfo must be called with numeric goods and lecture ids first,
 * because both uploads return early while either id is blank. A timing span starts at the first
 * onResume that records a start time and ends at the next onStop that is not a configuration
 * change. That onStop hands the start time to a coroutine on an IO scope. startTime is the shared
 * state, and 0 means no span is open.
 */
package com.alraren.ruizhidian.utils

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alraren.ruizhidian.bigChinese.AiService
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.service.AudioPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * AI学习时长统计 Helper
 *
 * - onCreate → 停止音频播放服务
 * - onResume → 标记开始时间
 * - onStop（非配置变更）→ 调用 flush 上报时长
 *
 * @param activity 宿主 Activity
 * @param owner 生命周期拥有者
 */
class AiStudyDurationHelper(
    private val activity: Activity,
    owner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * SupervisorJob keeps one failed upload from cancelling the others, and onDestroy cancels this
     * job.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // AiService 懒加载
    private val aiService by lazy {
        NetWorkManager.getInstance().retrofit.create(AiService::class.java)
    }

    /**
     * Epoch milliseconds when the current span began, or 0 when no span is open; onResume and
     * flushStudyDuration both branch on it.
     */
    private var startTime: Long = 0
    private var goodsId: String = ""
    private var lectureId: String = ""
    private var lectureType: Int = 0

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * 设置课程信息
     */
    fun setStudyInfo(goodsId: String, lectureId: String, lectureType: Int) {
        this.goodsId = goodsId
        this.lectureId = lectureId
        this.lectureType = lectureType
    }

    /**
     * 上报学习状态
     */
    fun uploadStudyRecord() {
        if (goodsId.isBlank() || lectureId.isBlank()) return
        // A status upload runs as a child of the scope's job, so it is cancelled if onDestroy
        // comes first. An id that is not a number makes toLong throw, and the catch below ends the
        // coroutine without a report.
        scope.launch {
            try {
                val recordId = CourseStudyDataManage.getInstance().getCoursePackageId()
                aiService.addStudyStatusRecord(
                    recordId.toLong(),
                    goodsId.toLong(),
                    lectureId.toLong(),
                    lectureType,
                    1,
                    0,
                    0L
                )
            } catch (e: Exception) {
                // 上报失败静默处理
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 停止音频播放服务
        activity.stopService(Intent(activity, AudioPlayerService::class.java))
    }

    override fun onResume(owner: LifecycleOwner) {
        // 已在计时中则不重复标记
        if (startTime > 0) return
        markStartTime()
    }

    override fun onStop(owner: LifecycleOwner) {
        // 配置变更（如旋转屏幕）时不上报
        if (activity.isChangingConfigurations) return
        flushStudyDuration()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Status uploads still running when the owner is destroyed are cancelled with the scope;
        // duration uploads run outside the scope's job and finish.
        scope.coroutineContext[Job]?.cancel()
        // Removes the observer so the destroyed owner's lifecycle no longer calls this helper.
        owner.lifecycle.removeObserver(this)
    }

    // ==================== 时长统计 ====================

    /**
     * 标记开始时间（onResume）
     */
    private fun markStartTime() {
        // When recording is not allowed, startTime stays 0, so the next onStop reports nothing.
        if (!AppUtils.canRecordStudyDuration()) return
        startTime = System.currentTimeMillis()
    }

    /**
     * 上报时长并重置（onStop）
     */
    private fun flushStudyDuration() {
        if (startTime <= 0) return
        // When recording is not allowed, startTime is reset without reporting.
        if (!AppUtils.canRecordStudyDuration()) {
            startTime = 0
            return
        }
        // startTime is cleared before the launch, so a second onStop without a new onResume cannot
        // report the same span twice.
        val st = startTime
        startTime = 0
        uploadStudyDuration(st)
    }

    /**
     * 实际上报
     */
    private fun uploadStudyDuration(startTime: Long) {
        if (goodsId.isBlank() || lectureId.isBlank()) return
        scope.launch(NonCancellable) {
            try {
                // The duration is measured when the coroutine runs, not at onStop. For example, a
                // start of 10_000 and a current time of 70_000 give 60_000 ms. toInt keeps only
                // the low 32 bits, so a span longer than Int.MAX_VALUE ms (about 24.8 days) wraps.
                val durationMs = System.currentTimeMillis() - startTime
                val recordId = CourseStudyDataManage.getInstance().getCoursePackageId()
                aiService.addStudyDurationRecord(
                    recordId.toLong(),
                    goodsId.toLong(),
                    lectureId.toLong(),
                    lectureType,
                    durationMs.toInt(),
                    0,
                    0L
                )
            } catch (e: Exception) {
                // 上报失败静默处理
            }
        }
    }
}
