/*
 * A card that shows a horizontal strip of calendar days, a year-month header and an activity
 * progress panel, all fed by a TaskbarPresenter. Building the view inflates the layout and
 * requests the first calendar. When the context is a BaseActivity, it also observes the
 * presenter's calendar and activity-config data. Each calendar update refills the list, scrolls to
 * a chosen day, sets the header, loads that day's activity config and calls
 * requestDataSuccessListener. Tapping a day selects it, calls dateClickListener and reloads the
 * activity config. The calendar icon opens a date dialog, and picking a date starts a new calendar
 * load.
 */
package com.alraren.ruizhidian.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.ActivityDateListAdapter
import com.alraren.ruizhidian.bean.ActivityConfigBean
import com.alraren.ruizhidian.bean.CalendarDataBean
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.TaskbarDataUtil
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration1
import com.alraren.ruizhidian.view.widget.dialog.CourseCalendarDialog

// 设置日期、展示日期、活动进度的View类
class DateActivityLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val adapter: ActivityDateListAdapter by lazy { ActivityDateListAdapter() }

    /**
     * Lazy, so the presenter is created on first use inside initView, after the view's context is
     * available.
     */
    private val presenter: TaskbarPresenter by lazy { TaskbarPresenter(getContext()) }

    private lateinit var activityProgressLayout: ActivityProgressLayout

    /**
     * Called with the tapped day after the selection has been redrawn and before its activity
     * config is requested.
     */
    private var dateClickListener: ((CourseCalendarDayBean) -> Unit)? = null

    /**
     * Called with the day chosen in updateCalendar only when the loaded day list is not empty.
     */
    private var requestDataSuccessListener: ((CourseCalendarDayBean) -> Unit)? = null

    init {
        // Runs after the property initializers; the two lazy fields are not created until initView
        // touches them.
        initView(getContext())
    }

    /**
     * 初始化UI和数据
     */
    @SuppressLint("SetTextI18n")
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_date_activity, this)
        // 设置背景
        background = ResourcesCompat.getDrawable(resources, R.drawable.soffffffra10, context.theme)
        // 设置内边距
        setPadding(0, 0, 0,
            DeviceUtils.dpToPxRounded(getContext(), 20))

        val tvDate: TextView = findViewById(R.id.tvDate)
        val rvDate: RecyclerView = findViewById(R.id.rvDate)
        val ivDate: ImageView = findViewById(R.id.ivDate)
        // The activity progress panel is stored because isActivityComplete and the activityConfig
        // observer use it after init.
        this.activityProgressLayout = findViewById(R.id.layoutActivityProgress)

        rvDate.adapter = adapter
        rvDate.addItemDecoration(
            HorizontalItemDecoration1(
                DeviceUtils.dpToPx(context, 10F),
                DeviceUtils.dpToPx(context, 10F),
                DeviceUtils.dpToPx(context, 4F)
            )
        )

        // 加载数据
        loadCalendarData()

        // The activity is the lifecycle owner for both observers. With any other context no
        // observer is registered, so loaded calendar and activity data never reach these views.
        if (context is BaseActivity) {
            // 观察数据变化
            presenter.calendarData.observe(context) { bean ->
                updateCalendar(rvDate, tvDate, bean)
            }

            // 观察活动数据变化
            presenter.activityConfig.observe(context) { bean ->
                updateActivityProgress(bean)
            }
        }

        // 设置点击事件
        ivDate.setOnClickListener { onCalendarIconClick(it) }

        // 设置日期点击事件
        adapter.setClickListener { bean ->
            // 刷新数据
            for (item in adapter.data) {
                // Every item is recomputed, so the previous selection is cleared. An item counts
                // as the tapped day when both its day and month strings match.
                item.isSelect =
                    TextUtils.equals(item.day, bean.day) && TextUtils.equals(item.month, bean.month)
            }
            // A full refresh is used because both the old and the new selected rows change.
            adapter.notifyDataSetChanged()

            // 触发日期点击事件
            dateClickListener?.invoke(bean)

            // 请求数据
            presenter.loadActivityConfig(bean.localDateStr)
        }
    }

    // 更新 Calendar
    private fun updateCalendar(
        rvDate: RecyclerView,
        tvDate: TextView,
        bean: CalendarDataBean
    ) {
        // 刷新列表
        adapter.setList(bean.dayList)

        // An empty day list still clears the strip, but the header, scroll position and activity
        // panel keep their old values and requestDataSuccessListener is not called.
        if (EmptyUtils.isNotEmpty(bean.dayList)) {
            // 定位到指定日期
            val layoutManager = rvDate.layoutManager as LinearLayoutManager
            val dayBean: CourseCalendarDayBean
            // When year is the string "0", the day and scroll position come from TaskbarDataUtil's
            // today lookups. Otherwise they come from the bean's year, month and day.
            if (TextUtils.equals("0", bean.year)) {
                dayBean = TaskbarDataUtil.findTodayDay(adapter.data)
                // An offset of 0 puts the target day at the start of the strip.
                layoutManager.scrollToPositionWithOffset(TaskbarDataUtil.selectToday(bean), 0)
                //更新活动进度数据
                presenter.loadActivityConfig(dayBean.localDateStr)
            } else {
                layoutManager.scrollToPositionWithOffset(TaskbarDataUtil.selectMatchingDay(bean), 0)
                dayBean = TaskbarDataUtil.findDayByDate(adapter.data, bean.year, bean.month, bean.day)
                presenter.loadActivityConfig(dayBean.localDateStr)
            }
            // 刷新时间
            tvDate.text = "${dayBean.year}年${dayBean.month}月"
            // 触发请求数据成功监听
            requestDataSuccessListener?.invoke(dayBean)
        }
    }

    // 更新活动进度
    private fun updateActivityProgress(
        bean: ActivityConfigBean
    ) {
        // The panel is updated only through the activityConfig observer, so loadActivityConfig
        // calls show up here.
        activityProgressLayout.setActivityData(bean)
    }

    // 点击日历弹出日历选择
    private fun onCalendarIconClick(view: View) {
        // 实例化日期选择Dialog
        val builder = CourseCalendarDialog.Builder()
        // 创建CalendarDialog实例
        val dialog: BaseDialogFragment = builder
            .setListener { data ->
                // 将字符串转换为整型
                val year = data.year?.toIntOrNull()
                // toIntOrNull returns null for missing or non-numeric text, so any unparsable
                // field skips the reload without feedback.
                val month = data.month?.toIntOrNull()
                val day = data.day?.toIntOrNull()
                // 确保值不为null
                if (year != null && month != null && day != null) {
                    // 更新日历数据
                    presenter.loadCalendarData(year, month, day, 4, 7)
                }
            }
            .build()

        // 显示日历选择Dialog
        (context as FragmentActivity).supportFragmentManager.let {
            // The cast requires the view's context to be a FragmentActivity and throws
            // ClassCastException otherwise. The class's simple name is used as the fragment tag.
            dialog.show(it, DateActivityLayout::class.java.simpleName)
        }
    }

    // 设置日期点击监听
    fun setDateClickListener(listener: (CourseCalendarDayBean) -> Unit) {
        dateClickListener = listener
    }

    // 请求 Calendar 数据成功的监听
    fun setRequestDataSuccessListener(listener: (CourseCalendarDayBean) -> Unit) {
        requestDataSuccessListener = listener
    }

    // 活动是否结束
    fun isActivityComplete(): Boolean {
        // Delegates to the progress panel, which initView always assigns before this can be
        // called.
        return activityProgressLayout.isSkinUrlEmpty()
    }

    fun selectDate(dateStr: String?) {
        // Only reloads the activity config, passing null through unchanged. The list selection and
        // dateClickListener are not touched.
        presenter.loadActivityConfig(dateStr)
    }

    fun loadCalendarData() {
        // The result arrives through the calendarData observer, so calling this again refills the
        // strip and, when the list is non-empty, calls requestDataSuccessListener.
        presenter.loadCalendarData(0, 0, 0, 1, 7)
    }
}
