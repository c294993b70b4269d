/*
 * Shows a centered, fixed-width calendar dialog whose months page sideways and hands the chosen
 * day to the Builder's listener. initView wires the views and asks TaskbarPresenter for calendar
 * data. When that data arrives through calendarData, the days are grouped into months, each
 * month's first week is padded and the list scrolls to today's month. Day clicks record
 * selectedDay and re-mark the selection across all months, and page changes update the title from
 * months. OK dismisses, then passes selectedDay, or the day TaskbarDataUtil finds selected in the
 * adapter data, to the listener.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CourseCalendarMonthAdapter
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.bean.CourseCalendarMonthBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.RecyclerViewPageChangeListenerHelper
import com.alraren.ruizhidian.utils.TaskbarDataUtil

class CourseCalendarDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * No-argument constructor used when the framework re-creates the fragment; its fresh Builder
     * carries no listener, which initView checks for.
     */
    constructor() : this(Builder())

    /**
     * Kept so the listener set on the Builder before showing can still be read when OK is pressed.
     */
    private val dialogBuilder: Builder = builder
    private val presenter by lazy { TaskbarPresenter(context) }
    private val adapter by lazy { CourseCalendarMonthAdapter() }
    private var selectedDay: CourseCalendarDayBean? = null
    /**
     * Null until calendar data first arrives; the page-change callback reads it and skips the
     * title update while it is null.
     */
    private var months: List<CourseCalendarMonthBean>? = null

    override fun buildLayoutParams(layoutParams: WindowManager.LayoutParams): WindowManager.LayoutParams {
        layoutParams.let {
            // Fixed width of 335 dp converted to pixels, while the height follows the layout
            // content.
            it.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 335)
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        return layoutParams
    }

    override fun initView(root: View?, savedInstanceState: Bundle?) {
        // A dialog the framework re-created has a default Builder with no listener to take the
        // chosen day, so it closes without loading the calendar.
        if (dialogBuilder.getListener() == null) {
            dismiss()
            return
        }
        root?.let {
            val tvDate: TextView = it.findViewById(R.id.tvDate)
            val rvMonth: RecyclerView = it.findViewById(R.id.rvMonth)
            val tvCancel: TextView = it.findViewById(R.id.tvCancel)
            val tvOk: TextView = it.findViewById(R.id.tvOk)

            //支持滑动
            val snapHelper = PagerSnapHelper()
            // Snaps scrolling to one month page at a time; the same helper is passed to the
            // page-change listener below so it can report the snapped position.
            snapHelper.attachToRecyclerView(rvMonth)

            rvMonth.adapter = adapter
            presenter.loadCalendarData(0, 0, 0, 3, 6)
            // The calendarData observer is registered only when the host is a BaseActivity, and it
            // is tied to the view's lifecycle so it stops when the dialog view is destroyed.
            if (context is BaseActivity) {
                (context as BaseActivity).apply {
                    presenter.calendarData.observe(this@CourseCalendarDialog.viewLifecycleOwner) { calendarData ->
                        val daysList = TaskbarDataUtil.markTodaySelected(calendarData.dayList)
                        val today = TaskbarDataUtil.findTodayDayBean(calendarData.dayList)

                        // months is assigned before setList so onPageSelected indexes the same
                        // list the adapter shows; the scroll target is found by looking up today's
                        // month in it.
                        months = TaskbarDataUtil.padMonthFirstWeek(TaskbarDataUtil.groupDaysByMonth(daysList))
                        adapter.setList(months)
                        rvMonth.scrollToPosition(TaskbarDataUtil.indexOfMonth(months, today.month.toString()))
                        tvDate.text = "${today.year}年${today.month}月"
                    }
                }
            }

            adapter.setDateClickListener {
                selectedDay = it
                // Selection compares day and month text: clicking day 5 of month 3 selects each
                // day bean with day 5 and month 3 and clears every other, then
                // notifyDataSetChanged redraws all pages.
                adapter.data.forEach { monthBean ->
                    monthBean?.dateList?.forEach { dayBean ->
                        dayBean.isSelect =
                            TextUtils.equals(dayBean.day, it.day) && TextUtils.equals(dayBean.month, it.month)
                    }
                }
                adapter.notifyDataSetChanged()
            }

            rvMonth.addOnScrollListener(object :
                RecyclerViewPageChangeListenerHelper(snapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        months?.let { months ->
                            val monthBean = months[position]
                            tvDate.text = "${monthBean.year}年${monthBean.month}月"
                        }
                    }

                    override fun onPageScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

                    override fun onPageScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}
                }) {})

            tvCancel.setOnClickListener { s -> dismiss() }

            tvOk.setOnClickListener { s ->
                dismiss()

                // Without a clicked day, falls back to a day already marked selected in the
                // adapter's months; if neither gives a day, the listener is not called.
                if (EmptyUtils.isEmpty(selectedDay)) {
                    selectedDay = TaskbarDataUtil.findSelectedDay(adapter.data)
                }
                selectedDay?.let { it ->
                    dialogBuilder.getListener()?.invoke(it)
                }
            }
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        // Stores the window attributes, centered and resized by buildLayoutParams, on the Builder
        // before the base implementation runs.
        dialogBuilder.setLayoutParams(buildLayoutParams(window.attributes))
        super.applyWindowStyle(window)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_course_calendar_layout
    }

    class Builder : BaseBuilder<Builder, CourseCalendarDialog>() {
        /**
         * Receives the day chosen on OK; it is null on a re-created dialog, which makes initView
         * dismiss.
         */
        private var listener: ((CourseCalendarDayBean) -> Unit)? = null

        fun getListener(): ((CourseCalendarDayBean) -> Unit)? {
            return listener
        }

        fun setListener(listener: (CourseCalendarDayBean) -> Unit): Builder {
            this.listener = listener
            return this
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): CourseCalendarDialog {
            return CourseCalendarDialog(this)
        }
    }
}
