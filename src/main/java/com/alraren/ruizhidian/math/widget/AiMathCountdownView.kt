/*
 * Shows the remaining seconds as two digits and counts down once per second by reposting one
 * Runnable on a main-thread Handler. start resets any earlier run through stop, then each tick
 * decrements the count, redraws the digits and notifies the listener. At zero the tick clears
 * active and paused before calling onEnd. pause and resume remove and repost the same Runnable,
 * and the two flags guard them so only one tick chain is ever pending. stop, which also runs when
 * the view is detached from its window, drops any pending tick without calling onEnd.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.view.round.RoundTextView

/**
 * AI数学倒计时组件，以两位数字显示剩余秒数。
 */
class AiMathCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCountdownListener {
        /**
         * 倒计时启动。
         *
         * @param totalSeconds 总秒数。
         */
        fun onStart(totalSeconds: Int)

        /**
         * 倒计时每秒回调。
         *
         * @param remainingSeconds 剩余秒数。
         */
        fun onTick(remainingSeconds: Int)

        /**
         * 倒计时自然结束。
         * 手动 stop() 不回调。
         */
        fun onEnd()
    }

    private val tensDigitView: RoundTextView
    private val onesDigitView: RoundTextView
    /**
     * The main looper makes the ticks, the digit updates and the listener callbacks run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var remainingSeconds = 0
    private var active = false
    private var paused = false
    private var listener: OnCountdownListener? = null

    private val tickRunnable = object : Runnable {
        override fun run() {
            // start(0) still posts this Runnable, and this guard makes it return with no tick and
            // no onEnd.
            if (remainingSeconds <= 0) return
            remainingSeconds -= 1
            updateDigits()
            listener?.onTick(remainingSeconds)
            // For example, start(3) shows 03 at once, then 02, 01 and 00 at one-second steps, and
            // onEnd follows the third tick.
            if (remainingSeconds > 0) {
                handler.postDelayed(this, ONE_SECOND_MS)
            } else {
                // 自然结束后先清空状态，再回调。
                active = false
                paused = false
                listener?.onEnd()
            }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_ai_math_countdown, this, true)
        tensDigitView = findViewById(R.id.tv_time_digit_1)
        onesDigitView = findViewById(R.id.tv_time_digit_2)
    }

    /**
     * 启动倒计时。
     * 重新 start 时会先 stop，确保旧 Runnable 不会产生第二条 tick 链。
     */
    fun start(seconds: Int) {
        stop()
        // A negative count is clamped to 0, but onStart still receives the unclamped argument.
        remainingSeconds = seconds.coerceAtLeast(0)
        active = remainingSeconds > 0
        paused = false
        updateDigits()
        listener?.onStart(seconds)
        handler.postDelayed(tickRunnable, ONE_SECOND_MS)
    }

    /**
     * 暂停当前倒计时。
     * 只暂停 handler，不清空 active；resume() 可以从当前 remainingSeconds 继续。
     */
    fun pause() {
        if (!active || paused) return
        paused = true
        // remainingSeconds is kept. After resume, the next tick comes a full second later.
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * 恢复被暂停的倒计时。
     * 若当前未暂停或已经结束，则保持原状态，避免重复挂载 Runnable。
     */
    fun resume() {
        if (!active || !paused) return
        paused = false
        handler.postDelayed(tickRunnable, ONE_SECOND_MS)
    }

    fun isRunning(): Boolean {
        // This becomes false after a natural end, after stop, or while paused.
        return active && !paused
    }

    fun isPaused(): Boolean {
        return paused
    }

    /**
     * 主动停止倒计时并清理 Handler 消息。
     * 重新 start 前以及从窗口移除时都会调用。
     */
    fun stop() {
        active = false
        paused = false
        handler.removeCallbacks(tickRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This keeps ticks and callbacks from firing after the view has left the window.
        stop()
    }

    fun setListener(listener: OnCountdownListener) {
        // Only one listener is held, and each call replaces the previous one.
        this.listener = listener
    }

    private fun updateDigits() {
        val seconds = remainingSeconds
        // Counts above 99 make the tens text longer than one digit: for example, 125 shows "12"
        // and "5".
        tensDigitView.text = (seconds / 10).toString()
        onesDigitView.text = (seconds % 10).coerceAtLeast(0).toString()
    }

    private companion object {
        const val ONE_SECOND_MS = 1000L
    }
}
