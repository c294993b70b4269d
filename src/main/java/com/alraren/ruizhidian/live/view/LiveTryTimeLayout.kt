/*
 * Shows a trial-time countdown that ticks once a second and reports each tick and the end to a
 * listener. A forceHidden flag turns every setVisibility call into GONE. Construction, stopping,
 * detaching and finishing all set that flag, so the label is only visible from the first
 * startCountDown until the countdown stops or ends.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alraren.ruizhidian.R
import com.plv.foundationsdk.utils.PLVTimeUtils

class LiveTryTimeLayout : LinearLayout {
    private lateinit var tvTime: TextView
    private var countDown: LiveTryCountDown? = null
    private var listener: ITryTimeCountDownListener? = null
    private var forceHidden = false

    constructor(context: Context) : super(context) {
        initViews(context)
        forceHidden = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
        forceHidden = true
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_try_time, this)
        setOrientation(HORIZONTAL)
        setGravity(Gravity.CENTER_VERTICAL)
        background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.bg_live_try_time,
            context.theme
        )
        tvTime = findViewById(R.id.tv_time)
    }

    fun stopCountDown() {
        forceHidden = true
        if (countDown != null) {
            countDown!!.cancel()
        }
    }

    /**
     * Only the first call creates the timer, keeps the listener, clears forceHidden and shows the
     * starting time. Later calls just restart the existing timer from its original duration and
     * leave forceHidden as it is.
     */
    fun startCountDown(time: Long, listener: ITryTimeCountDownListener) {
        if (countDown == null) {
            forceHidden = false
            this.listener = listener
            visibility = VISIBLE
            tvTime.text =
                PLVTimeUtils.generateTime(time, true)
            // Ticks every 1000 ms; the timer holds this layout to reach its private label,
            // listener and flag.
            countDown = LiveTryCountDown(time, 1000, this)
        }
        countDown!!.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountDown()
    }

    // 倒计时停止后始终保持隐藏
    override fun setVisibility(visibility: Int) {
        if (forceHidden) {
            super.setVisibility(GONE)
            return
        }
        super.setVisibility(visibility)
    }

    interface ITryTimeCountDownListener {
        fun onTick2(millisUntilFinished: Long)
        fun onFinish()
    }

    private class LiveTryCountDown(
        millisInFuture: Long,
        countDownInterval: Long,
        private val timeLayout: LiveTryTimeLayout
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            timeLayout.tvTime.text = PLVTimeUtils.generateTime(
                millisUntilFinished,
                true
            )
            if (timeLayout.listener != null) {
                timeLayout.listener!!.onTick2(millisUntilFinished)
            }
        }

        override fun onFinish() {
            // Hides first, then notifies. Setting the flag last makes every later setVisibility
            // call keep the view GONE.
            timeLayout.visibility = GONE
            if (timeLayout.listener != null) {
                timeLayout.listener!!.onFinish()
            }
            timeLayout.forceHidden = true
        }
    }
}
