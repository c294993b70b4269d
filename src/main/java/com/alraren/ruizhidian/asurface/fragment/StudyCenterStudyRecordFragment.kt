/*
 * Shows one day's study records in a paged, pull-to-refresh list, with a hyphenated day shown in
 * startTimeTv that the user can change through a date picker. Every load goes through loadData,
 * which sets the page counter and isRefresh before asking TaskbarPresenter for records. The
 * results come back through two presenter LiveData observers. Those observers end the refresh or
 * load-more animation, replace or extend the adapter's data, switch between the list and the
 * no-data view, and roll the page back when a load-more brings nothing. Views must be bound in
 * initView before observeData runs, because observeData issues the first request.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.StudyCenterStudyRecordAdapter
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.DateUtil
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.view.decoration.VerticalItemBottomDecoration
import com.alraren.ruizhidian.view.pickerview.builder.TimePickerBuilder
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar
import java.util.Date

class StudyCenterStudyRecordFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private val presenter by lazy {
        TaskbarPresenter(
            hostContext
        )
    }

    /**
     * type comes from the fragment arguments and is sent unchanged with every request; page is the
     * last page requested; isRefresh records whether that request restarted from page 1.
     */
    private var type = 1
    private var page = 1
    private var isRefresh = true

    // one day in milliseconds
    private val DAY_TIME = 86400000

    private lateinit var refreshLayout: CustomSmartRefreshLayout
    private lateinit var noDataLl: NestedScrollView

    private lateinit var titleTv: TextView
    private lateinit var startTimeTv: TextView
    private lateinit var startTimeSelectLl: LinearLayout
    private lateinit var studyDataRecordRv: RecyclerView
    private lateinit var adapter: StudyCenterStudyRecordAdapter

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun getLayoutId() = R.layout.fragment_study_data_record

    override fun initView(view: View?) {
        // The fragment must be created with an int "type" argument; arguments!! throws if no
        // bundle was set.
        type = arguments!!.getInt("type")
        baseContainer.setBackgroundResource(R.color.transparent)
        adapter = StudyCenterStudyRecordAdapter(hostContext, ArrayList())
        refreshLayout = view!!.findViewById(R.id.refreshLayout)
        refreshLayout.setEnableAutoLoadMore(true)
        noDataLl = view.findViewById(R.id.noDataLl)

        titleTv = view.findViewById(R.id.studyRecordTitleTv)
        startTimeTv = view.findViewById(R.id.startTimeTv)
        startTimeSelectLl = view.findViewById(R.id.startTimeSelectLl)
        studyDataRecordRv = view.findViewById(R.id.studyDataRecordRv)
        studyDataRecordRv.addItemDecoration(VerticalItemBottomDecoration(DeviceUtils.dpToPx(context, 10f)))
        studyDataRecordRv.adapter = adapter
        refreshLayout.setOnRefreshLoadMoreListener(this)

        // Before the user picks anything, the day shown and queried is the one DAY_TIME
        // milliseconds before now.
        val yesterday = Date(Date().time - DAY_TIME)
        startTimeTv.text = DateUtil.formatDate(yesterday)

        bindListeners()
        observeData()
    }

    private fun bindListeners() {
        titleTv.setOnClickListener { showTipDialog() }
        startTimeSelectLl.setOnClickListener {
            // This expects startTimeTv to hold year-month-day numbers joined by hyphens, and it
            // throws on any other text. Calendar months start at 0, so a month part of 7 becomes
            // index 6.
            val strings = startTimeTv.text.toString().split("-")
            val selectTime = Calendar.getInstance()
            selectTime[strings[0].toInt(), strings[1].toInt() - 1] = strings[2].toInt()
            showTimePicker(selectTime)
        }
    }

    private fun showTipDialog() {
        CommonGravityLeftTipsDialog.Builder()
            .setTitleText("提示")
            .setContentText(resources.getString(R.string.text_study_record_tip))
            .setLineSpacing(1.5f)
            .setRightButtonText("确定")
            .setRightButtonListener { view: View?, dialog: CommonGravityLeftTipsDialog -> dialog.dismiss() }
            .build()
            .show(parentFragmentManager, StudyDataDayFragment::class.java.simpleName)
    }

    private fun showTimePicker(selectTime: Calendar) {
        val currentTime = Calendar.getInstance()
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        // The picker is bounded below by a fixed calendar day (month index 2 is the third month)
        // and above by the current time minus one day. This keeps the current day out of reach.
        startTime[2022, 2] = 25
        endTime.timeInMillis = currentTime.timeInMillis - DAY_TIME
        val timePicker = TimePickerBuilder(
            hostContext
        ) { date, v ->
            val time = DateUtil.formatDate(date)
            startTimeTv.text = time
            loadData(true)
        } //年月日时分秒的显示与否
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangeDate(startTime, endTime)
            .setDate(selectTime)
            .setContentTextSize(14) //字体大小
            .setSubmitColor(resources.getColor(R.color.rgbff5871))
            .setCancelColor(resources.getColor(R.color.rgbff5871))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(1.5f)
            .build()
        timePicker.show()
    }

    /**
     * A refresh resets page to 1, and a load-more increments it. For example, page 2 becomes 3.
     * Observers read page later to decide whether to replace or append.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            this.isRefresh = true
            page = 1
        } else {
            this.isRefresh = false
            page += 1
        }
        val startTime = startTimeTv.text.toString()
        // The selected day text is passed for both of the last two arguments.
        presenter.loadStudyRecords(page, type, startTime, startTime)
    }

    fun showRecords() {
        noDataLl.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
    }

    fun showNoData() {
        noDataLl.visibility = View.VISIBLE
        refreshLayout.visibility = View.GONE
    }

    fun observeData() {
        // The refresh and load-more states are both finished here, whichever one is active. On
        // page 1, non-empty data replaces the list; on later pages it is appended.
        presenter.studyRecordList.observe(this) { data ->
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            if (data != null && data.isNotEmpty()) {
                if (page == 1) {
                    showRecords()
                    adapter.setData(data)
                } else {
                    adapter.addData(data)
                }
            } else {
                if (page == 1) {
                    showNoData()
                }
                // An empty load-more undoes the increment. If page 3 comes back empty, page
                // returns to 2, so the next load-more asks for page 3 again. An empty refresh
                // keeps page at 1 and shows the no-data view.
                if (!isRefresh) {
                    page -= 1
                }
            }
        }
        presenter.studyRecordResponse.observe(this) { response ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // When studyRecordResponse emits, the no-data view appears if the adapter holds
            // nothing. Otherwise a pending load-more has its page increment undone, as in the list
            // observer.
            if (adapter.itemCount == 0) {
                showNoData()
            } else if (!isRefresh) {
                page -= 1
            }
        }
        // The first page is requested only once both observers are attached.
        loadData(true)
    }
}
