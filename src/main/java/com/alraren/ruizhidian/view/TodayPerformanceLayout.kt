/*
 * Shows a clickable card summarising the user's study performance for the day. Construction
 * inflates the layout, sets the card background and makes a tap on the card open the
 * complete-ranking screen. setTodayPerformanceData writes a TodayPerformanceBean into the labels
 * and picks the clock-in icon from hasClockIn.
 */
package com.alraren.ruizhidian.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.CompleteRankingActivity
import com.alraren.ruizhidian.bean.TodayPerformanceBean

class TodayPerformanceLayout : ConstraintLayout {

    /**
     * Holds the last bean passed to setTodayPerformanceData.
     */
    private var performanceData: TodayPerformanceBean? = null

    private lateinit var clockInDaysView: TextView
    private lateinit var gradeView: TextView
    private lateinit var doneLectureView: TextView
    private lateinit var studyDurationView: TextView
    private lateinit var rankingView: TextView
    private lateinit var rankNumView: TextView
    private lateinit var clockInIcon: ImageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_today_performance, this)
        setBackgroundResource(R.mipmap.bg_taskbar_performance)
        clockInDaysView = findViewById(R.id.tvClockInDays)
        gradeView = findViewById(R.id.tvGrade)
        clockInIcon = findViewById(R.id.clockInIv)
        doneLectureView = findViewById(R.id.tvDoneLecture)
        studyDurationView = findViewById(R.id.tvStudyDuration)
        rankingView = findViewById(R.id.tvRanking)
        rankNumView = findViewById(R.id.tvRankNum)
        // The listener is on the root layout, so a tap on the card that no child consumes opens
        // the ranking screen through CompleteRankingActivity.start.
        setOnClickListener {
            openRanking(it)
        }
    }

    private fun openRanking(view: View) {
        CompleteRankingActivity.start(view.context)
    }

    /**
     * SetTextI18n is suppressed because the labels are built by string templates in code rather
     * than from resources.
     */
    @SuppressLint("SetTextI18n")
    fun setTodayPerformanceData(data: TodayPerformanceBean) {
        performanceData = data
        gradeView.text = data.performance
        // Each label joins fixed text with a value; for example, clockInCount 5 gives a monthly
        // clock-in label ending in "5天".
        clockInDaysView.text = "月打卡 ${data.clockInCount}天"
        // A null ranking shows "--"; otherwise the number is shown as text, so 12 becomes "12".
        if (data.ranking == null) {
            rankNumView.text = "--"
        } else {
            rankNumView.text = "${data.ranking}"
        }
        doneLectureView.text = "去重学习节次：${data.hasDoneNum}节"
        studyDurationView.text = "累计学习时长：${data.learnDuration}分钟"
        // A hasClockIn of 0 shows the not-clocked-in icon; any other value, such as 1, shows the
        // clocked-in icon.
        if (data.hasClockIn == 0) {
            clockInIcon.setImageResource(R.mipmap.icon_no_clockin)
        } else {
            clockInIcon.setImageResource(R.mipmap.icon_has_clockin)
        }
    }
}
