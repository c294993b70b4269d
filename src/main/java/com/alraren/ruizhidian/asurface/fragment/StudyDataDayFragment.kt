/*
 * Shows study statistics for a date range picked in two date fields, both starting at yesterday's
 * date. initView binds the views, seeds both dates, wires the clicks, subscribes to the
 * presenter's studyDataV2 stream and asks for the first load. Each accepted date change repeats
 * the request through loadData, and results come back in onDataChanged, which hides the loading
 * layout and fills in the figures. The two date TextViews hold the only range state: the picker,
 * the request and the ranking entry all read them, and the ranking and clock-in status apply only
 * when both texts are equal.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.StudyRankingActivity
import com.alraren.ruizhidian.bean.StudyDataV2Bean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.DateUtil
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.pickerview.builder.TimePickerBuilder
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog
import java.util.Calendar
import java.util.Date

class StudyDataDayFragment : BaseFragment() {
    /**
     * Row that opens the ranking screen; shown only while start and end texts match, and hidden
     * again by onDataChanged when the response has an empty rank.
     */
    private lateinit var rankingLayout: LinearLayout
    private lateinit var startTimeLayout: LinearLayout
    private lateinit var endTimeLayout: LinearLayout
    private lateinit var startTimeText: TextView
    private lateinit var endTimeText: TextView
    private lateinit var studyTimeText: TextView
    private lateinit var studyRankingText: TextView
    private lateinit var studyLectureText: TextView
    private lateinit var studyAllLectureText: TextView
    private lateinit var clockInText: TextView
    private lateinit var accumulateDurationTitleText: TextView
    private lateinit var quChongStudyLectureTitleText: TextView
    private lateinit var allStudyLectureTitleText: TextView
    private lateinit var clockInTitleText: TextView
    /**
     * Bound to R.id.container; made visible by loadData and hidden when any response, null
     * included, reaches onDataChanged.
     */
    private lateinit var loadingLayout: LinearLayout
    /**
     * 24 * 3600 * 1000 = 86,400,000, which fits in an Int; subtracting it steps back a fixed 24
     * hours, not to midnight.
     */
    private val DAY_MILLIS = 24 * 3600 * 1000 // 一天的毫秒数
    /**
     * Lazy, so hostContext is first read when observeData runs in initView.
     */
    private val presenter by lazy { TaskbarPresenter(hostContext) } // 使用 lazy 委托初始化 presenter
    /**
     * 显示累计学习时长提示
     */
    private fun showAccumulateTimeTip() {
        // The four tip dialogs differ only in their content string; all use the class's simple
        // name as the fragment tag, and the button just dismisses.
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_accumulate_time_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { view, dialog ->
                dialog.dismiss()
            }
            .build()
            .show(parentFragmentManager, StudyDataDayFragment::class.java.simpleName)
    }

    /**
     * 显示已学全部课程提示
     */
    private fun showAllLectureTip() {
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_all_lecture_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { view, dialog ->
                dialog.dismiss()
            }
            .build()
            .show(parentFragmentManager, StudyDataDayFragment::class.java.simpleName)
    }

    /**
     * 显示打卡提示
     */
    private fun showClockInTip() {
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_clockin_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { view, dialog ->
                dialog.dismiss()
            }
            .build()
            .show(parentFragmentManager, StudyDataDayFragment::class.java.simpleName)
    }

    /**
     * 显示去重已学课程提示
     */
    private fun showQuChongLectureTip() {
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_quchong_lecture_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { view, dialog ->
                dialog.dismiss()
            }
            .build()
            .show(parentFragmentManager, StudyDataDayFragment::class.java.simpleName)
    }

    /**
     * 显示时间选择器
     */
    private fun showTimePicker(tag: String, select: Calendar) {
        // Picker bounds: earliest is 25 March 2022, latest is 24 hours before now, so today cannot
        // be chosen.
        val now = Calendar.getInstance()
        val queryTime = Calendar.getInstance()
        val startTime = Calendar.getInstance()
        // set(year, month, day) keeps the current time of day; month index 2 is March.
        startTime[2022, 2] = 25 // 月从 0 开始
        queryTime.timeInMillis = now.timeInMillis - DAY_MILLIS
        // Both known tags route to onTimeSelected the same way; any other tag makes the selection
        // a no-op.
        TimePickerBuilder(hostContext, TimePickerBuilder.OnTimeSelectListener { date: Date?, v: View? ->
            when (tag) {
                "start" -> onTimeSelected(
                    tag,
                    this@StudyDataDayFragment,
                    date,
                    v
                )

                "end" -> onTimeSelected(
                    tag,
                    this@StudyDataDayFragment,
                    date,
                    v
                )
            }
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangeDate(startTime, queryTime)
            .setDate(select)
            .setContentTextSize(14)
            .setSubmitColor(resources.getColor(R.color.rgbff5871))
            .setCancelColor(resources.getColor(R.color.rgbff5871))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(1.5f)
            .build().show()
    }

    /**
     * Checks the new date against the other end by plain string comparison; a rejected choice only
     * shows a toast and leaves the text and data unchanged. Example: end "2023-05-09" and new
     * start "2023-05-10" gives compareTo < 0, so it is rejected. Equal dates are accepted and make
     * a one-day range.
     */
    private fun onTimeSelected(tag: String, fragment: StudyDataDayFragment, date: Date?, view: View?){
        when (tag) {
            "start" -> {
                val newStartTime = DateUtil.formatDate(date)
                val endTimeStr = fragment.endTimeText.text.toString()
                if (endTimeStr.compareTo(newStartTime) < 0) {
                    ToastUtils.showToast("起始时间不能大于结束时间")
                } else {
                    fragment.startTimeText.text = newStartTime
                    // Visibility is set before the reload, so the ranking row can appear at once
                    // and be hidden again if the response has no rank.
                    fragment.updateRankingVisibility()
                    // 加载数据
                    fragment.loadData()
                }
            }
            "end" -> {
                val newEndTime = DateUtil.formatDate(date)
                val startTimeStr = fragment.startTimeText.text.toString()
                if (startTimeStr.compareTo(newEndTime) > 0) {
                    ToastUtils.showToast("结束时间不能小于起始时间")
                } else {
                    fragment.endTimeText.text = newEndTime
                    fragment.updateRankingVisibility()
                    fragment.loadData()
                }
            }
        }
    }

    /**
     * Equal start and end texts mean a single-day range, the only case in which ranking is
     * offered.
     */
    private fun updateRankingVisibility() {
        if (startTimeText.text.toString() == endTimeText.text.toString()) {
            rankingLayout.visibility = View.VISIBLE
        } else {
            rankingLayout.visibility = View.GONE
        }
    }

    /**
     * Ranking, both date rows and the four title labels each get one listener.
     */
    private fun bindClickListeners() {
        rankingLayout.setOnClickListener { view ->
            onRankingClick(this, view)
        }
        startTimeLayout.setOnClickListener { view ->
            onStartTimeClick(this, view)
        }
        endTimeLayout.setOnClickListener { view ->
            onEndTimeClick(this, view)
        }
        accumulateDurationTitleText.setOnClickListener { view ->
            onAccumulateTipClick(this, view)
        }
        quChongStudyLectureTitleText.setOnClickListener { view ->
            onQuChongTipClick(this, view)
        }
        allStudyLectureTitleText.setOnClickListener { view ->
            onAllLectureTipClick(this, view)
        }
        clockInTitleText.setOnClickListener { view ->
            onClockInTipClick(this, view)
        }
    }

    /**
     * The layout is visible only when start equals end, so the start text passed here is that
     * single day.
     */
    private fun onRankingClick(fragment: StudyDataDayFragment, view: View) {
        StudyRankingActivity.start(
            fragment.hostContext,
            1,
            fragment.startTimeText.text.toString()
        )
    }

    /**
     * Parses the text as three "-"-separated integers; the month is reduced by 1 because Calendar
     * months start at 0. Text without three numeric parts throws.
     */
    private fun onStartTimeClick(fragment: StudyDataDayFragment, view: View) {
        val startTimeStr = fragment.startTimeText.text.toString()
        val dateParts = startTimeStr.split("-")
        val calendar = Calendar.getInstance()
        calendar[dateParts[0].toInt(), dateParts[1].toInt() - 1] = dateParts[2].toInt()
        fragment.showTimePicker("start", calendar)
    }

    /**
     * Same parsing as onStartTimeClick, applied to the end date.
     */
    private fun onEndTimeClick(fragment: StudyDataDayFragment, view: View) {
        val endTimeStr = fragment.endTimeText.text.toString()
        val dateParts = endTimeStr.split("-")
        val calendar = Calendar.getInstance()
        calendar[dateParts[0].toInt(), dateParts[1].toInt() - 1] = dateParts[2].toInt()
        fragment.showTimePicker("end", calendar)
    }

    private fun onAccumulateTipClick(fragment: StudyDataDayFragment, view: View) {
        fragment.showAccumulateTimeTip()
    }

    private fun onQuChongTipClick(fragment: StudyDataDayFragment, view: View) {
        fragment.showQuChongLectureTip()
    }

    private fun onAllLectureTipClick(fragment: StudyDataDayFragment, view: View) {
        fragment.showAllLectureTip()
    }

    private fun onClockInTipClick(fragment: StudyDataDayFragment, view: View) {
        fragment.showClockInTip()
    }

    /**
     * The fragment is the lifecycle owner of this observation.
     */
    private fun observeData() {
        presenter.studyDataV2.observe(
            this@StudyDataDayFragment
        ) { studyDataV2Bean -> onDataChanged(this@StudyDataDayFragment, studyDataV2Bean) }
    }

    /**
     * A null bean only hides the loading layout and leaves the previous figures on screen.
     */
    private fun onDataChanged(fragment: StudyDataDayFragment, studyDataV2Bean: StudyDataV2Bean?) {
        fragment.loadingLayout.visibility = View.GONE
        if (studyDataV2Bean != null) {
            fragment.studyTimeText.text = studyDataV2Bean.accumulateLearnDuration.toString()
            // An empty rank hides the ranking row whatever the dates are; otherwise the single-day
            // rule decides.
            if (EmptyUtils.isEmpty(studyDataV2Bean.rank)) {
                fragment.rankingLayout.visibility = View.GONE
            } else {
                fragment.updateRankingVisibility()
                fragment.studyRankingText.text = studyDataV2Bean.rank
            }
            fragment.studyLectureText.text = studyDataV2Bean.hasDoneNum.toString()
            fragment.studyAllLectureText.text = studyDataV2Bean.accumulateHasDoneNum.toString()
            val startDate = fragment.startTimeText.text.toString()
            val endDate = fragment.endTimeText.text.toString()
            // Clock-in status has a meaning only for one day, so a multi-day range shows "--".
            if (startDate != endDate) {
                fragment.clockInText.text = "--"
            } else {
                // 0 means not clocked in; any other value is shown as clocked in.
                if (studyDataV2Bean.hasClockIn == 0) {
                    fragment.clockInText.text = "未打卡"
                } else {
                    fragment.clockInText.text = "已打卡"
                }
            }
        }
    }

    /**
     * Sends the current start and end texts; the loading layout stays up until the response
     * reaches onDataChanged.
     */
    private fun loadData() {
        loadingLayout.visibility = View.VISIBLE
        presenter.loadStudyDataV2(
            1,
            startTimeText.text.toString(),
            endTimeText.text.toString()
        )
    }

    /**
     * view must be non-null, because the !! below throws otherwise.
     */
    override fun initView(view: View?) {
        baseContainer.setBackgroundResource(R.color.transparent)
        rankingLayout = view!!.findViewById(R.id.studyRankingLl)
        startTimeLayout = view.findViewById(R.id.startTimeSelectLl)
        endTimeLayout = view.findViewById(R.id.endTimeSelectLl)
        startTimeText = view.findViewById(R.id.startTimeTv)
        endTimeText = view.findViewById(R.id.endTimeTv)
        studyTimeText = view.findViewById(R.id.studyTimeTv)
        studyRankingText = view.findViewById(R.id.studyRankingTv)
        studyLectureText = view.findViewById(R.id.studyLectureTv)
        studyAllLectureText = view.findViewById(R.id.studyAllLectureTv)
        clockInText = view.findViewById(R.id.clockInTv)
        accumulateDurationTitleText = view.findViewById(R.id.accumulateDurationTitleTv)
        quChongStudyLectureTitleText = view.findViewById(R.id.quChongStudyLectureTitleTv)
        allStudyLectureTitleText = view.findViewById(R.id.allStudyLectureTitleTv)
        clockInTitleText = view.findViewById(R.id.clockInTitleTv)
        loadingLayout = view.findViewById(R.id.container)

        // Both fields start at yesterday, which matches the picker's upper bound and gives a
        // single-day range with ranking offered.
        val defaultStartDate = DateUtil.formatDate(Date(Date().time - DAY_MILLIS))
        startTimeText.text = defaultStartDate
        endTimeText.text = defaultStartDate

        // The observer is registered before the first request is made.
        bindClickListeners()
        observeData()
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_study_data_day
    }
}
