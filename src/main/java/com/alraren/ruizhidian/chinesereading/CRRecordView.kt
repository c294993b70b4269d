/*
 * Shows a recording control in one of the NORMAL, RECORDING, THINKING, REPLYING or FINISH states
 * and reports taps to the host as string commands through recordOperateCallback. updateState is
 * the entry point. It records whether the step is STEP_CLASS, cancels any running countdown,
 * copies the state into the view model if one is set, and calls the matching show method. Each
 * show method sets visibility on the same group of views, so the last state applied defines the
 * whole screen. RECORDING starts a countdown that drives the progress bar and the mm:ss text, and
 * it emits complete_record when the time runs out.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CRStep
import com.alraren.ruizhidian.databinding.LayoutCrRecordBinding
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible

class CRRecordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the first access adds the layout as this view's child.
     * The init block makes that first access.
     */
    private val binding: LayoutCrRecordBinding by lazy {
        LayoutCrRecordBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var countDownTimer: CountDownTimer? = null

    private var interactiveState = CRInteractiveState.NORMAL

    /**
     * Receives one of start_record, re_start, pause_play, history_record, cancel_record or
     * complete_record. Changing state after a command is left to the receiver.
     */
    var recordOperateCallback: ((String) -> Unit)? = null

    private var viewModel: CRDetailViewModel? = null

    private var isClassStep: Boolean = false

    /**
     * The recording limit is 180000 ms, which is three minutes.
     */
    private val durationMillis = 180000L


    fun setModel(viewModel: CRDetailViewModel) {
        this.viewModel = viewModel
    }

    init {
        // Only NORMAL and FINISH emit a command. Taps in any other state do nothing here.
        binding.startIcon.setOnSingleClickListener {
            if (interactiveState == CRInteractiveState.NORMAL) {
                recordOperateCallback?.invoke("start_record")
            } else if (interactiveState == CRInteractiveState.FINISH) {
                recordOperateCallback?.invoke("re_start")
            }
        }
        binding.jingyinIcon.setOnSingleClickListener {
            // The toggle runs before the icon refresh so the icon shows the new silentMode.
            // Without a view model, only pause_play is sent.
            viewModel?.toggleSilentMode()
            updateJingyinIcon()
            recordOperateCallback?.invoke("pause_play")
        }
        binding.historyIcon.setOnSingleClickListener {
            recordOperateCallback?.invoke("history_record")
        }
        binding.recordCancelIcon.setOnSingleClickListener {
            // The timer is cancelled before the callback so that onFinish cannot later send a
            // second complete_record.
            countDownTimer?.cancel()
            recordOperateCallback?.invoke("cancel_record")
        }
        binding.recordCompleteIcon.setOnSingleClickListener {
            countDownTimer?.cancel()
            recordOperateCallback?.invoke("complete_record")
        }
        // This first call runs before setModel can have run, so the state is not mirrored. With
        // STEP_GUIDE, the jingyin and history icons start hidden.
        updateState(interactiveState, CRStep.STEP_GUIDE)
    }

    private fun updateJingyinIcon() {
        // A null view model counts as not silent and shows the normal icon.
        if (viewModel?.silentMode == true) {
            binding.jingyinIcon.setImageResource(R.mipmap.cr_jingyin_select)
        } else {
            binding.jingyinIcon.setImageResource(R.mipmap.cr_jingyin_normal)
        }
    }

    private fun showFinishedState() {
        if (isClassStep) {
            binding.jingyinIcon.visible()
        } else {
            binding.jingyinIcon.gone()
        }
        updateJingyinIcon()

        if (isClassStep) {
            binding.historyIcon.visible()
        } else {
            binding.historyIcon.gone()
        }
        binding.startIcon.visible()
        binding.startIcon.setImageResource(R.mipmap.cr_icon_restart)
        binding.thinkReplyLayout.gone()
        binding.recordingGroup.gone()
    }

    private fun showNormalState() {
        if (isClassStep) {
            binding.jingyinIcon.visible()
        } else {
            binding.jingyinIcon.gone()
        }
        updateJingyinIcon()

        if (isClassStep) {
            binding.historyIcon.visible()
        } else {
            binding.historyIcon.gone()
        }
        binding.startIcon.visible()
        val imageView = binding.startIcon
        // The start icon uses a frame animation drawable here, while FINISH replaces it with a
        // static restart image.
        imageView.setImageResource(R.drawable.anim_ai_start_talk)

        // 在 post 中启动帧动画
        imageView.post {
            startTalkAnimation(imageView)
        }
        binding.thinkReplyLayout.gone()
        binding.recordingGroup.gone()
    }

    private fun startTalkAnimation(imageView: ImageView) {
        (imageView.drawable as? AnimationDrawable)?.start()
    }

    private fun showRecordingState() {
        binding.jingyinIcon.gone()
        binding.historyIcon.gone()
        binding.startIcon.gone()
        binding.thinkReplyLayout.gone()
        binding.recordingGroup.visible()
        // The bar is reset to 0 so that a new recording does not briefly show the previous
        // progress.
        binding.progressView.setProgress(0)

        val imageView = binding.recordingIcon
        imageView.post {
            startRecordingAnimation(imageView)
        }

        startCountdown()
    }

    private fun startRecordingAnimation(imageView: ImageView) {
        (imageView.drawable as? AnimationDrawable)?.start()
    }

    private fun showReplyingState() {
        binding.jingyinIcon.gone()
        updateJingyinIcon()
        binding.historyIcon.gone()
        binding.startIcon.gone()
        binding.thinkReplyLayout.visible()
        binding.recordingGroup.gone()

        binding.thinkReplyIcon.setImageResource(R.mipmap.cr_record_huifu)
        // The thinking and replying states share thinkReplyLayout and differ only in the icon and
        // text set here.
        binding.thinkReplyText.text = "回复中..."
    }

    private fun showThinkingState() {
        binding.jingyinIcon.gone()
        updateJingyinIcon()
        binding.historyIcon.gone()
        binding.startIcon.gone()
        binding.thinkReplyLayout.visible()
        binding.recordingGroup.gone()

        binding.thinkReplyIcon.setImageResource(R.mipmap.cr_record_sikao)
        binding.thinkReplyText.text = "思考中..."
    }

    private fun startCountdown() {
        // Each call creates a new timer that starts from the full duration. Only the reference to
        // the latest timer is kept.
        countDownTimer = object : CountDownTimer(
            durationMillis, 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, with 150000 ms left, 30000 ms have passed, the progress is 16.67
                // and is truncated to 16, and the text reads 02:30.
                val pass = durationMillis - millisUntilFinished
                val progress = pass.toFloat() / durationMillis * 100
                binding.progressView.setProgress(progress.toInt())
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val secs = totalSeconds % 60

                // 格式化为 00:00 并设置
                val timeText = String.format("%02d:%02d", minutes, secs)
                binding.countdownText.text = timeText
            }

            override fun onFinish() {
                // The final tick may not land exactly on zero, so the end values are set
                // explicitly.
                binding.progressView.setProgress(100)
                binding.countdownText.text = "00:00"
                recordOperateCallback?.invoke("complete_record")
            }
        }.start()
    }


    fun updateState(state: CRInteractiveState, curCRStep: CRStep) {
        isClassStep = curCRStep == CRStep.STEP_CLASS
        // Cancelling here means that entering RECORDING again restarts the countdown, and that
        // leaving RECORDING stops it. The reference is not cleared.
        countDownTimer?.cancel()
        interactiveState = state
        viewModel?.interactiveState = interactiveState
        when (state) {
            CRInteractiveState.NORMAL -> {
                showNormalState()
            }

            CRInteractiveState.RECORDING -> {
                showRecordingState()
            }

            CRInteractiveState.THINKING -> {
                showThinkingState()
            }

            CRInteractiveState.REPLYING -> {
                showReplyingState()
            }

            CRInteractiveState.FINISH -> {
                showFinishedState()
            }

            else -> {
            }
        }
    }

    fun cancelCountdown() {
        // Unlike the other cancels, this one also clears the reference.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
