/*
 * Shows one month of study statistics and lets the user pick another month, view the ranking or
 * read explanatory tips. The month label is the only record of the selected month: initView sets
 * it to the current month, the picker rewrites it, and loadData, the ranking screen and the next
 * picker all read it back. loadData asks the presenter for data, and the observer registered in
 * observeData writes the result into the text views. The four tip dialogs differ only in their
 * content string.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.StudyRankingActivity
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.DateUtil
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.pickerview.builder.TimePickerBuilder
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog
import java.util.Calendar
import java.util.Date

class StudyDataMonthFragment : BaseFragment() {

    private lateinit var rankingLayout: LinearLayout
    private lateinit var startTimeLayout: LinearLayout
    private lateinit var startTimeText: TextView
    private lateinit var studyTimeText: TextView
    private lateinit var studyRankingText: TextView
    private lateinit var studyLectureText: TextView
    private lateinit var studyAllLectureText: TextView
    private lateinit var studyClockInCountText: TextView

    private lateinit var accumulateDurationTitleText: TextView
    private lateinit var quChongStudyLectureTitleText: TextView
    private lateinit var allStudyLectureTitleText: TextView
    private lateinit var clockInTitleText: TextView

    private lateinit var loadingView: LinearLayout

    /**
     * Created on first use, which is the observe call in initView, so hostContext must already be
     * available by then.
     */
    private val presenter by lazy { TaskbarPresenter(hostContext) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_study_data_month
    }

    override fun initView(rootView: View?) {
        baseContainer.setBackgroundResource(R.color.transparent)
        rankingLayout = rootView!!.findViewById(R.id.studyRankingLl)
        startTimeLayout = rootView.findViewById(R.id.startTimeSelectLl)
        startTimeText = rootView.findViewById(R.id.startTimeTv)
        studyTimeText = rootView.findViewById(R.id.studyTimeTv)
        studyRankingText = rootView.findViewById(R.id.studyRankingTv)
        studyLectureText = rootView.findViewById(R.id.studyLectureTv)
        studyAllLectureText = rootView.findViewById(R.id.studyAllLectureTv)
        studyClockInCountText = rootView.findViewById(R.id.studyClockInCountTv)

        accumulateDurationTitleText = rootView.findViewById(R.id.accumulateDurationTitleTv)
        quChongStudyLectureTitleText = rootView.findViewById(R.id.quChongStudyLectureTitleTv)
        allStudyLectureTitleText = rootView.findViewById(R.id.allStudyLectureTitleTv)
        clockInTitleText = rootView.findViewById(R.id.clockInTitleTv)

        loadingView = rootView.findViewById(R.id.container)

        // Seeds the label with the current month, so the first load and a ranking tap made before
        // any picking both use this month.
        startTimeText.text = DateUtil.formatYearMonth(Date())

        // Order matters: the views must be bound before the listeners and the observer touch them,
        // and the observer is registered before loadData so the presenter's result reaches the
        // views.
        bindClickListeners()
        observeData()
        loadData()
    }

    private fun bindClickListeners(){
        rankingLayout.setOnClickListener { view ->
            StudyRankingActivity.start(hostContext, 2, startTimeText.text.toString())
        }

        startTimeLayout.setOnClickListener { view ->
            val timeArr = startTimeText.text.toString().split("-")

            val date = Calendar.getInstance()
            // Calendar months are zero-based, so "2024-05" becomes year 2024, month index 4, day
            // 1, which opens the picker on the shown month.
            date.set(timeArr[0].toInt(), timeArr[1].toInt() -1, 1)

            showTimePicker(date)
        }

        accumulateDurationTitleText.setOnClickListener { view ->  showAccumulateTip()}
        quChongStudyLectureTitleText.setOnClickListener { view -> showQuChongTip() }
        allStudyLectureTitleText.setOnClickListener { view -> showAllLectureTip() }
        clockInTitleText.setOnClickListener { view -> showClockInTip() }
    }

    private fun observeData(){
        // Bound to this fragment's lifecycle. Any emission hides the loading view, even null, and
        // a null result leaves the previous figures on screen.
        presenter.studyDataV2.observe(this){ data ->
            loadingView.visibility = View.GONE

            if(data != null) {
                studyTimeText.text = data.accumulateLearnDuration.toString()

                // An empty rank hides the whole ranking row, so the ranking screen can't be opened
                // for that month.
                if(EmptyUtils.isEmpty(data.rank)){
                    rankingLayout.visibility = View.GONE
                }else{
                    rankingLayout.visibility = View.VISIBLE
                    studyRankingText.text = data.rank
                }

                studyLectureText.text = data.hasDoneNum.toString()
                studyAllLectureText.text = data.accumulateHasDoneNum.toString()
                studyClockInCountText.text = data.clockInNum.toString()
            }
        }
    }

    private fun loadData(){
        loadingView.visibility = View.VISIBLE
        // Requests with type 2, the label's month text and an empty third argument. The loading
        // view stays up until the observer fires.
        presenter.loadStudyDataV2(2, startTimeText.text.toString(), "")
    }

    // Year/month picker ranging from 2022-03-25 up to today
    private fun showTimePicker(selectTime: Calendar) {
        val startDate = Calendar.getInstance()

        val endData = Calendar.getInstance()
        // endData holds the earliest selectable day and is passed as the lower bound below, while
        // startDate, which is now, is the upper bound.
        endData.set(2022, Calendar.MARCH, 25)

        // On confirm, the chosen date is formatted back into the label and the data is reloaded
        // for that month.
        TimePickerBuilder(hostContext) { date, v ->
            val dateTime = DateUtil.formatYearMonth(date)
            startTimeText.text = dateTime

            loadData()
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangeDate(endData, startDate)
            .setDate(selectTime)
            .setContentTextSize(14)
            .setDividerColor(resources.getColor(R.color.rgbff5871))
            .setTextColorCenter(resources.getColor(R.color.rgbff5871))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(1.5f)
            .build().show()
    }

    private fun showAccumulateTip(){
        // Every tip dialog is shown under the same tag, this class's simple name.
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_accumulate_time_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { v, dialog -> dismissAccumulateTip(v, dialog) }
            .build()
            .show(parentFragmentManager, StudyDataMonthFragment::class.java.simpleName)
    }

    /**
     * Closes only the dialog whose button was pressed. The other three dismiss helpers do the same
     * for their own dialogs.
     */
    private fun dismissAccumulateTip(v: View, dialog: CommonGravityLeftTipsDialog){
        dialog.dismiss()
    }

    private fun showQuChongTip(){
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_quchong_lecture_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { v, dialog -> dismissQuChongTip(v, dialog) }
            .build()
            .show(parentFragmentManager, StudyDataMonthFragment::class.java.simpleName)
    }

    private fun dismissQuChongTip(v: View, dialog: CommonGravityLeftTipsDialog){
        dialog.dismiss()
    }

    private fun showAllLectureTip(){
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_all_lecture_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { v, dialog -> dismissAllLectureTip(v, dialog) }
            .build()
            .show(parentFragmentManager, StudyDataMonthFragment::class.java.simpleName)
    }

    private fun dismissAllLectureTip(v: View, dialog: CommonGravityLeftTipsDialog){
        dialog.dismiss()
    }

    private fun showClockInTip(){
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_data_clockin_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { v, dialog -> dismissClockInTip(v, dialog) }
            .build()
            .show(parentFragmentManager, StudyDataMonthFragment::class.java.simpleName)
    }

    private fun dismissClockInTip(v: View, dialog: CommonGravityLeftTipsDialog){
        dialog.dismiss()
    }
}
