/*
 * A state-driven speech button: callers pass a UiModel to render, which stores the state, hides
 * the whole view for HIDDEN, and otherwise switches between the normal button row, the
 * photo-or-speak row and the recording panel with its cancel and submit buttons. While the state
 * is RECORDING, a ten-minute CountDownTimer fills a progress bar and calls the timeout listener
 * when it ends. Leaving RECORDING, hiding the view or detaching it cancels that timer, and
 * re-attaching while still recording starts it again. Cancel and submit taps reach their listeners
 * only during RECORDING, while mic and photo taps are always forwarded to whatever listener the
 * setters installed.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.databinding.LayoutAiMathSpeechButtonBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.invisible
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.utils.visible

class AiMathSpeechButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State {
        CLICK_TO_SPEAK,
        PREPARE,
        THINKING,
        REPLYING,
        RECORDING,
        TAKE_PHOTO_OR_SPEAK,
        HIDDEN, NEXT
    }

    /**
     * buttonText replaces the default label only for CLICK_TO_SPEAK, PREPARE and NEXT; render
     * ignores it for every other state.
     */
    data class UiModel(
        val state: State,
        val buttonText: String? = null,
    )

    private val binding = LayoutAiMathSpeechButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only render writes this, so the cancel and submit guards always see the last rendered state.
     */
    var state: State = State.HIDDEN
        private set

    /**
     * Non-null only while a progress countdown exists; onAttachedToWindow uses null to decide
     * whether to restart it.
     */
    private var timer: CountDownTimer? = null
    
    private var recordingTimeoutListener: (() -> Unit)? = null
    private var recordingCancelListener: (() -> Unit)? = null
    private var recordingSubmitListener: (() -> Unit)? = null
    private var micClickListener: (() -> Unit)? = null
    private var photoClickListener: (() -> Unit)? = null

    /**
     * 10 * 60 * 1000 = 600,000 ms in total, ticking every 1,000 ms, so the bar is updated about
     * 600 times.
     */
    private val totalMillis = 10 * 60 * 1000L
    private val intervalMillis = 1_000L

    init {
        binding.recordCancel.setOnClickListener {
            onCancelButtonClick(it)

        }
        binding.recordSubmit.setOnClickListener {
            onSubmitButtonClick(it)

        }
        binding.micContainer.click { micClickListener?.invoke() }
        binding.photoContainer.click { photoClickListener?.invoke() }
        // Rendering HIDDEN here makes the view start as GONE with no timer running.
        render(UiModel(State.HIDDEN))
    }

    /**
     * Taps outside RECORDING are dropped, so a cancel tapped after the state has already moved on
     * triggers nothing.
     */
    private fun onCancelButtonClick(view: View) {
        when (state) {
            State.RECORDING -> recordingCancelListener?.invoke()
            else -> {

            }
        }
    }

    private fun onSubmitButtonClick(view: View) {
        when (state) {
            State.RECORDING -> recordingSubmitListener?.invoke()
            else -> {
            }
        }
    }

    private fun startRecordingProgressTimer() {
        // Cancelling any previous countdown first keeps two timers from driving the same bar;
        // rendering RECORDING again therefore restarts from zero.
        timer?.cancel()
        binding.recordingProgress.setProgress(0)

        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed share as a whole percent: with 540,000 ms left, (600,000 - 540,000) *
                // 100 / 600,000 = 10.
                val percent = ((totalMillis - millisUntilFinished) * 100f / totalMillis).toInt()
                binding.recordingProgress.setProgress(percent)
            }

            // The state is not changed here, so after the timeout the caller has to render a new
            // state itself.
            override fun onFinish() {
                binding.recordingProgress.setProgress(100)
                recordingTimeoutListener?.invoke()
            }
        }.start()
    }

    /**
     * Pass reset = false to keep the current progress visible, as on detach; the next start still
     * resets the bar to 0.
     */
    private fun stopRecordingProgressTimer(reset: Boolean) {
        timer?.cancel()
        timer = null
        if (reset) {
            binding.recordingProgress.setProgress(0)
        }
    }

    private fun updateRecordingAnimation(show: Boolean) {
        // Without an AnimationDrawable background there is nothing to animate, so the call is a
        // no-op.
        val animDrawable = binding.recordingContent.background as? AnimationDrawable ?: return
        if (show) {
            // The start is posted to run later on the UI thread instead of being called inline.
            binding.recordingContent.post {
                startAnimation(animDrawable)
            }
        } else {
            animDrawable.stop()
            // Going back to frame 0 makes the next show begin from the first frame.
            animDrawable.selectDrawable(0)
        }
    }

    private fun startAnimation(animDrawable: AnimationDrawable) {
        animDrawable.start()
    }


    fun render(uiModel: UiModel) {
        val newState = uiModel.state

        state = newState
        val hidden = newState == State.HIDDEN
        // The early return for HIDDEN leaves the children exactly as the last visible state set
        // them.
        visibility = if (hidden) View.GONE else View.VISIBLE
        if (hidden) {
            updateRecordingAnimation(false)
            stopRecordingProgressTimer(true)
            return
        }

        val recording = newState == State.RECORDING
        binding.recordingContainer.visibility = if (recording) View.VISIBLE else View.GONE
        binding.recordCancel.visibility = if (recording) View.VISIBLE else View.GONE
        binding.recordSubmit.visibility = if (recording) View.VISIBLE else View.GONE
        binding.btnContainer.visibility = if (recording) GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the normal row's space in the layout while the photo
        // row is shown.
        if (newState == State.TAKE_PHOTO_OR_SPEAK) {
            binding.btnContainer.invisible()
            binding.btnContainerWithPhoto.visible()
        } else {
            binding.btnContainerWithPhoto.gone()
        }
        updateRecordingAnimation(recording)

        if (recording) {
            startRecordingProgressTimer()
        } else {
            stopRecordingProgressTimer(true)
        }

        // THINKING and REPLYING lift the label and icon by 2 dp; every other state resets that
        // offset to 0.
        if (newState == State.THINKING || newState == State.REPLYING) {
            binding.btnText.translationY = -DeviceUtils.dpToPxRounded(context, 2).toFloat()
            binding.btnIcon.translationY = -DeviceUtils.dpToPxRounded(context, 2).toFloat()
        } else {
            binding.btnText.translationY = 0f
            binding.btnIcon.translationY = 0f
        }

        when (newState) {
            State.CLICK_TO_SPEAK -> {
                binding.btnText.text = uiModel.buttonText ?: "点击发言"
                binding.btnContainer.alpha = 1f
                binding.btnContainer.setBackgroundResource(R.mipmap.bg_math_ready)
                binding.btnIcon.setImageResource(R.mipmap.icon_math_chat_mic)
            }

            State.PREPARE -> {
                binding.btnText.text = uiModel.buttonText ?: "老师，我准备好了。"
                binding.btnContainer.alpha = 1f
                binding.btnContainer.setBackgroundResource(R.mipmap.bg_math_ready)
                binding.btnIcon.setImageResource(R.mipmap.icon_math_chat_go)
            }

            State.NEXT -> {
                binding.btnText.text = uiModel.buttonText ?: "下一关"
                binding.btnContainer.alpha = 1f
                binding.btnContainer.setBackgroundResource(R.mipmap.bg_math_ready)
                binding.btnIcon.setImageResource(R.mipmap.icon_math_chat_go)
            }

            State.THINKING -> {
                binding.btnText.text = "思考中..."
                binding.btnContainer.alpha = 0.5f
                binding.btnContainer.setBackgroundResource(R.mipmap.cr_bg_record_search)
                binding.btnIcon.setImageResource(R.mipmap.icon_math_chat_think)
            }

            State.REPLYING -> {
                binding.btnText.text = "回复中..."
                binding.btnContainer.alpha = 0.8f
                binding.btnContainer.setBackgroundResource(R.mipmap.cr_bg_record_search)
                binding.btnIcon.setImageResource(R.mipmap.icon_math_chat_reply)
            }

            // These three states keep the text, icon, background and alpha from the previous
            // render.
            State.RECORDING -> {}
            State.HIDDEN -> {}
            State.TAKE_PHOTO_OR_SPEAK -> {

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when detaching cleared the timer; the new countdown begins again from a
        // full ten minutes.
        if (state == State.RECORDING && timer == null) {
            startRecordingProgressTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Progress is kept (no reset) so the bar does not jump to zero while the view is detached.
        stopRecordingProgressTimer(false)
        super.onDetachedFromWindow()
    }

    fun setOnMicClickListener(listener: (() -> Unit)?) {
        this.micClickListener = listener
    }

    fun setOnPhotoClickListener(listener: (() -> Unit)?) {
        this.photoClickListener = listener
    }

    fun setOnRecordingCancelListener(listener: (() -> Unit)?) {
        this.recordingCancelListener = listener
    }

    fun setOnRecordingSubmitListener(listener: (() -> Unit)?) {
        this.recordingSubmitListener = listener
    }

    fun setOnRecordingTimeoutListener(listener: (() -> Unit)?) {
        this.recordingTimeoutListener = listener
    }

    companion object {
        private const val TAG = "AiMathSpeechBtn"
    }
}
