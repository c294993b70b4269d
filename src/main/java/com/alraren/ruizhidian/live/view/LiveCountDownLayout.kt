/*
 * Pre-broadcast banner for a live room that shows a running countdown to the start, a fixed start
 * time, or a waiting message, next to an appointment button. startCountDown builds a LiveCountDown
 * that ticks once a second and rewrites the time text. The timer calls onReachLiveDuration when
 * the remaining time formats the same as the configured advance duration, and on finish it
 * switches to the waiting message and calls onFinish. Only one timer runs at a time: starting
 * again, hiding through setVisibility(false) or detaching cancels it.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.ConfigBean
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.UserConfigInfoManager
import com.plv.foundationsdk.utils.PLVTimeUtils

class LiveCountDownLayout : LinearLayout {

    private lateinit var llTipsLayout: LinearLayout
    private lateinit var tvTips: TextView
    private lateinit var tvTime: TextView
    private lateinit var llAppoint: LinearLayout
    private lateinit var tvAppoint: TextView

    private var countDown: LiveCountDown? = null
    private var timeListener: ITimeCountDownListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_count_down, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.mipmap.bg_live_count_down)

        setPadding(
            resources.getDimension(R.dimen.dimen_16dp).toInt(),
            0,
            resources.getDimension(R.dimen.dimen_16dp).toInt(),
            0
        )

        llTipsLayout = findViewById(R.id.ll_tips_layout)
        tvTips = findViewById(R.id.tv_tips)
        tvTime = findViewById(R.id.tv_time)

        //预约
        llAppoint = findViewById(R.id.live_room_appoint_ll)
        tvAppoint = findViewById(R.id.live_room_appoint_tv)
    }

    /**
     * 设置预约状态
     * makeActive--1 ：已预约，其他：未预约
     * appointListener 预约点击监听
     */
    fun updateAppoint(makeActive: Int?, appointListener: ILiveAppointClickListener?) {
        // Only exactly 1 counts as appointed; null, 0 or any other value shows the appointment
        // prompt.
        if (makeActive == null || makeActive != 1) {
            tvAppoint.text = resources.getString(R.string.text_appointment)
        } else {
            tvAppoint.text = resources.getString(R.string.text_has_appointment)
        }

        // With a null listener only the text changes, and any click listener set by an earlier
        // call stays in place.
        if (appointListener == null) {
            return
        }

        llAppoint.setOnClickListener {
            appointListener.onClick()
        }
    }

    interface ILiveAppointClickListener {
        fun onClick()
    }

    /**
     * Reads ADVANCE_LIVE_DURATION as seconds and returns milliseconds, so "300" gives 300000; a
     * value that fails to parse leaves the result at 0.
     */
    fun getLiveDuration(): Long {
        var duration = 0L
        var configBean: ConfigBean = UserConfigInfoManager.getInstance().getConfig("ADVANCE_LIVE_DURATION")
        try {
            duration = configBean.configValue.toLong() * 1000
        } catch (t: Exception) {

        }
        return duration
    }

    interface ITimeCountDownListener {
        fun onReachLiveDuration()

        fun onFinish()
    }

    /**
     * time is in milliseconds until the start, and the text is set at once so the full time shows
     * before the first tick.
     */
    fun startCountDown(time: Long, listener: ITimeCountDownListener) {
        visibility = View.VISIBLE
        tvTips.text = "开播倒计时"
        llTipsLayout.visibility = View.VISIBLE
        timeListener = listener
        tvTime.text = PLVTimeUtils.generateTime(time, true)
        // Cancelling the old timer first keeps two timers from writing the same text.
        countDown?.cancel()
        countDown = LiveCountDown(time, 1000, this)
        countDown?.start()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDown?.cancel()
    }


    fun setLiveCountDownTime(timeStr: String?) {
        visibility = View.VISIBLE
        if (EmptyUtils.isEmpty(timeStr)) {
            llTipsLayout.visibility = View.GONE
            tvTime.text = "等待主播开播"
        } else {
            tvTips.text = "开播时间"
            llTipsLayout.visibility = View.VISIBLE
            tvTime.text = timeStr
        }
    }

    /**
     * Showing the banner again does not restart a cancelled countdown; only startCountDown does
     * that.
     */
    fun setVisibility(isVisibility: Boolean) {
        visibility = if (isVisibility) {
            View.VISIBLE
        } else {

            countDown?.cancel()
            View.GONE
        }
    }

    /**
     * Holds the layout strongly and writes its views directly, and it is cancelled on detach and
     * when hidden so no further ticks reach those views.
     */
    class LiveCountDown(
        millisInFuture: Long,
        countDownInterval: Long,
        private var timeLayout: LiveCountDownLayout
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            timeLayout.llTipsLayout.visibility = View.GONE
            timeLayout.tvTime.text = "等待主播开播"
            timeLayout.timeListener?.onFinish()
        }

        override fun onTick(millisUntilFinished: Long) {
            timeLayout.tvTime.text = PLVTimeUtils.generateTime(millisUntilFinished, true)
            // Compares the formatted texts rather than raw milliseconds, so a match needs only the
            // same displayed time; the duration is read from config again on every tick.
            if (TextUtils.equals(PLVTimeUtils.generateTime(timeLayout.getLiveDuration(), true), PLVTimeUtils.generateTime(millisUntilFinished, true))) {
                timeLayout.timeListener?.onReachLiveDuration()
            }
        }
    }
}
