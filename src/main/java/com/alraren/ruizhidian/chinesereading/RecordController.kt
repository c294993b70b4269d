/*
 * Connects voice recording to the screen's UI. RecordController drives an AudioRecordHelper, gets
 * its events through recordCallback, and forwards them to a RecordUiCallback as CRInteractiveState
 * changes or recognized text, each posted to the main looper. Both the controller and the helper
 * observe the owner's lifecycle, so stopping the page stops recording and destroying it
 * unregisters both.
 */
package com.alraren.ruizhidian.chinesereading

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alraren.ruizhidian.bean.SttBean
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper

class RecordController(
    private val activity: CRDetailActivity, // 使用 Activity 自身而非 Context
    private val lifecycleOwner: LifecycleOwner, // 用于管理生命周期
    private val uiCallback: RecordUiCallback // 用于回调录音结果
) : DefaultLifecycleObserver {

    private val audioRecordHelper = AudioRecordHelper()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Maps recorder events to UI states: start gives RECORDING, a normal end gives THINKING, a
     * cancel or error gives NORMAL, and a result gives text or NORMAL.
     */
    private val recordCallback: MyRecordListener = object : MyRecordListener {
        override fun onResult(content: String, ossUrl: String) {
            postToMain {
                // Once the helper reports an interruption, the result is dropped and no state
                // change is sent.
                if (audioRecordHelper.isInterrupted()) return@postToMain
                val sttBean = JsonUtils.fromJson(content, SttBean::class.java)
                // A null bean or blank text, for example {"text":"  "}, counts as silence: the
                // user sees a toast and the UI returns to NORMAL, so onTextRecognized only ever
                // gets non-blank text.
                if (sttBean?.text.isNullOrBlank()) {
                    ToastUtils.showToast("你还没有说话")
                    // 发出状态变更回调
                    uiCallback.onStateChanged(CRInteractiveState.NORMAL) // 也是重置状态
                } else {
                    // 将识别的文本通过 uiCallback 回传
                    uiCallback.onTextRecognized(sttBean?.text!!)
                }
            }
        }

        override fun onError(code: Int) {
            postToMain {
                // 发出重置回调
                uiCallback.onReset()
                // 发出状态变更回调
                uiCallback.onStateChanged(CRInteractiveState.NORMAL) // 也是重置状态
            }
        }

        override fun onEndRecord(isCancel: Boolean) {
            postToMain {
                if (isCancel) {
                    // 发出状态变更回调 (-> NORMAL)
                    uiCallback.onStateChanged(CRInteractiveState.NORMAL)
                } else {
                    // 发出状态变更回调 (-> THINKING)
                    uiCallback.onStateChanged(CRInteractiveState.THINKING)
                }
            }
        }

        override fun onStartRecord() {
            postToMain {
                // 发出状态变更回调 (-> RECORDING)
                uiCallback.onStateChanged(CRInteractiveState.RECORDING)
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(audioRecordHelper)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * 页面未结束时，把回调投递到主线程执行
     */
    private fun postToMain(block: () -> Unit) {
        // Once the activity is finishing or destroyed, the block is dropped, so the UI gets no
        // further callbacks.
        if (!activity.isFinishing && !activity.isDestroyed) {
            handler.post { block() }
        }
    }

    private fun startRecordingDelayed() {
        // Checked again because the page may have stopped during the one-second wait.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        audioRecordHelper.startRecording(recordCallback)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///  公开 API
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 停止录音 (对应 audioRecordHelper.stopRecording)
     */
    fun stopRecord() {
        audioRecordHelper.stopRecording()
    }

    /**
     * 暂停录音 (对应 audioRecordHelper.cancelRecognition)
     */
    fun pauseRecord() {
        audioRecordHelper.cancelRecognition()
    }

    /**
     * 启动录音流程；若录音器仍未空闲，先停止并延迟 1 秒再开始
     */
    fun startRecord() {
        prepare()
        // If the shared RecordManager is still busy, say recording from an earlier tap, it is
        // stopped first and the start is retried after 1000 ms; otherwise recording starts at
        // once.
        if (RecordManager.getInstance().state != RecordHelper.RecordState.IDLE) {
            stopRecord()
            handler.postDelayed({ startRecordingDelayed() }, 1000)
        } else {
            audioRecordHelper.startRecording(recordCallback)
        }
    }

    private fun prepare() {
    }

    /**
     * 生命周期销毁时调用，移除观察者
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters both observers that init added.
        lifecycleOwner.lifecycle.removeObserver(this)
        lifecycleOwner.lifecycle.removeObserver(audioRecordHelper)
    }

    /**
     * 停止时也要停止录音
     */
    override fun onStop(owner: LifecycleOwner) {
        // Leaving the page ends any recording in progress.
        audioRecordHelper.stopRecording()
    }
}
