/*
 * Shows a paged month calendar where the user picks study days for a course and then creates a
 * study task from those days. The launch parameters arrive as intent extras through start, and
 * onCreate reads them back. The presenter loads the calendar, and onMonthDataChanged fills the
 * adapter and picks the starting month. The page-change listener and the arrow buttons share
 * selectedPosition to keep the month title and arrows in step. Saving checks the days selected in
 * the adapter, joins them into one string, and asks the presenter to add the task; on success an
 * event is posted and the success screen opens.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.ConfirmationCalendarMonthAdapter
import com.alraren.ruizhidian.bean.AddTaskSuccessBean
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.bean.CourseCalendarMonthBean
import com.alraren.ruizhidian.bean.TaskCalendarMonthBean
import com.alraren.ruizhidian.bean.event.AddTaskSuccessEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.RecyclerViewPageChangeListenerHelper
import com.alraren.ruizhidian.utils.TaskbarDataUtil
import com.alraren.ruizhidian.utils.ToastUtils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * 确认日期页面。
 *
 * 页面包含月份切换、课程日期选择和保存确认日期。
 * 保存时会把选中的日期转换为字符串后创建任务。
 */
class ConfirmationDateActivity : BaseActivity() {

    /**
     * Callers must use start so that every extra read in onCreate is present under the expected
     * key.
     */
    companion object {

        /**
         * 启动确认日期页面。
         *
         * 如果调用方不是 Activity，则自动补充 FLAG_ACTIVITY_NEW_TASK。
         *
         * @param context 上下文
         * @param courseType 课程类型
         * @param courseGoodsId 课程商品 ID
         * @param courseId 课程 ID
         * @param lectureIdStr 已选课节 ID 字符串
         * @param lectureNum 已选课节数量
         * @param weeklyStr 每周安排字符串
         * @param studyNum 学习数量
         */
        fun start(
            context: Context,
            courseType: Int,
            courseGoodsId: String?,
            courseId: String?,
            lectureIdStr: String?,
            lectureNum: Int,
            weeklyStr: String,
            studyNum: Int,
        ) {
            val intent = Intent(context, ConfirmationDateActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application or service
            // context, needs FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // These keys must match the ones onCreate reads. weekly_str is written as non-null
            // here, but onCreate reads it back as nullable.
            intent.putExtra("course_type", courseType)
            intent.putExtra("goods_id", courseGoodsId)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lecture_id_str", lectureIdStr)
            intent.putExtra("select_lecture_num", lectureNum)
            intent.putExtra("weekly_str", weeklyStr)
            intent.putExtra("study_num", studyNum)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use with this activity. Its two LiveData streams are observed in
     * observeViewModels and drive onMonthDataChanged and onAddTaskSuccess.
     */
    private val presenter: TaskbarPresenter by lazy { TaskbarPresenter(this) }

    /**
     * 日历月份列表适配器，负责展示可选课日期及选中状态。
     */
    private val adapter: ConfirmationCalendarMonthAdapter by lazy { ConfirmationCalendarMonthAdapter() }

    /** 当前按月分组后的日期数据，用于翻页时更新月份标题。 */
    private var monthBeans: List<CourseCalendarMonthBean>? = null

    /** 当前横向滑动选中的月份位置。 */
    private var selectedPosition = 0

    /** 接口返回的课程表配置 ID，后续创建任务时继续沿用。 */
    private var configRecordId: String = ""

    // 用于显示当前月份的文本框
    private lateinit var monthText: TextView

    // 用于显示日历的 RecyclerView
    private lateinit var monthList: RecyclerView

    // 用于左右切换月份的箭头
    private lateinit var leftArrow: ImageView
    private lateinit var rightArrow: ImageView

    // 保存按钮
    private lateinit var saveText: TextView

    // 提示文本
    private lateinit var tipsText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirmation_date)
        titleLayout.setTvTitle("确认日期")

        // 初始化 UI 组件
        leftArrow = findViewById(R.id.ivLeft)
        rightArrow = findViewById(R.id.ivRight)
        monthText = findViewById(R.id.tvMonth)
        monthList = findViewById(R.id.rvMonth)
        saveText = findViewById(R.id.tvSave)
        tipsText = findViewById(R.id.tvTips)

        // Missing extras fall back to defaults: course type 1, and 0 for lecture and study counts.
        // With lectureNum 0 and a type other than 2, any selection of one or more days fails the
        // check in submitSchedule.
        val courseType = intent.getIntExtra("course_type", 1)
        val courseGoodsId = intent.getStringExtra("goods_id")
        val courseId = intent.getStringExtra("course_id")
        val lectureIdStr = intent.getStringExtra("lecture_id_str")
        val lectureNum = intent.getIntExtra("select_lecture_num", 0)
        val weeklyStr = intent.getStringExtra("weekly_str")
        val studyNum = intent.getIntExtra("study_num", 0)

        // 默认显示当前月份
        val curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

        // 显示当前月份
        monthText.text = "${curMonth}月"

        // The course type is passed to the adapter before any list is set, so it is in place when
        // the first calendar data binds.
        adapter.setCourseType(courseType)

        // 初始化 RecyclerView
        monthList.adapter = adapter

        // 课程类型为 2 时隐藏提示
        if (courseType == 2) {
            // INVISIBLE keeps the tip's layout space, unlike GONE, so the views around it do not
            // shift between course types.
            tipsText.visibility = View.INVISIBLE
        } else {
            tipsText.visibility = View.VISIBLE
        }

        // 设置事件监听
        setListener(courseType, courseGoodsId, courseId, lectureIdStr, lectureNum)

        // Observers are registered before the load request below, so the calendar result is
        // handled by onMonthDataChanged.
        observeViewModels()

        // 加载数据
        presenter.loadCalendarMonth(courseType, lectureNum, weeklyStr, studyNum)
    }

    private fun observeViewModels() {
        presenter.taskCalendarMonth.observe(this) { onMonthDataChanged(it) }
        presenter.addTaskSuccess.observe(this) { onAddTaskSuccess(it) }
    }

    /** 处理接口返回的课程月历数据，并初始化当前月份展示。 */
    private fun onMonthDataChanged(bean: TaskCalendarMonthBean?) {
        // A null result leaves the screen as it is, with the current-month title from onCreate and
        // an empty list.
        if (bean == null) return
        // Kept so submitSchedule can send the same configuration record when the task is created.
        // Until data arrives it holds its initial value.
        configRecordId = bean.configRecordId

        // 设置今天对应的日期
        adapter.setTodayBean(TaskbarDataUtil.findTodayDayBean(bean.calendarList))

        // 获取当前月份
        val curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

        // 按月分组日期数据
        monthBeans = TaskbarDataUtil.padMonthFirstWeek(TaskbarDataUtil.groupDaysByMonth(bean.calendarList))

        // 设置日历数据
        adapter.setList(monthBeans)

        // 设置当前月份
        val curIndex = TaskbarDataUtil.indexOfMonth(monthBeans, curMonth.toString())
        // The month is matched by its number as a string with no year. For example, data for March
        // to May with today in April gives the index of the "4" month. Only an index in range
        // updates the title below.
        monthList.scrollToPosition(curIndex)

        // 不足两个月时隐藏右箭头
        if (monthBeans != null) {
            // With one month there is nothing to page to. The left arrow is not changed here, so
            // it keeps its layout state until a page is selected.
            if (monthBeans!!.size < 2) {
                rightArrow.visibility = View.GONE
            } else {
                rightArrow.visibility = View.VISIBLE
            }
        }

        // 设置标题
        setMonthTitle(bean.calendarList)
        // setMonthTitle first shows the month of the first day. This replaces that title with the
        // current month only when curIndex is a valid index into monthBeans.
        if (curIndex in 0 until (monthBeans?.size ?: 0)) {
            monthText.text = "${monthBeans!![curIndex].month}月"
        }
    }

    /** 处理创建任务成功事件，并跳转创建成功页面。 */
    private fun onAddTaskSuccess(bean: AddTaskSuccessBean?) {
        // The event is posted on the default EventBus before the success screen opens. This
        // activity is not finished here.
        EventBus.getDefault().post(AddTaskSuccessEvent())
        AddCourseSuccessActivity.start(this, bean)
    }


    private fun setListener(
        courseType: Int,
        courseGoodsId: String?,
        courseId: String?,
        lectureIdStr: String?,
        lectureNum: Int
    ) {
        // 使用 PagerSnapHelper 按页对齐
        val snapHelper = PagerSnapHelper().also {
            // Snapping makes each month item settle as one page. The same helper is passed to the
            // page-change listener below.
            it.attachToRecyclerView(monthList) // 绑定到 RecyclerView
        }

        // 监听 RecyclerView 滑动事件
        monthList.addOnScrollListener(object :
            RecyclerViewPageChangeListenerHelper(snapHelper, object :
                RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                // Scroll progress and state changes are not used; only page selection matters
                // here.
                override fun onPageScrolled(
                    recyclerView: RecyclerView?,
                    dx: Int,
                    dy: Int
                ) {
                }

                override fun onPageScrollStateChanged(
                    recyclerView: RecyclerView?,
                    newState: Int
                ) {
                }

                // position is used as an index into monthBeans, which relies on the adapter
                // holding the same list given in onMonthDataChanged.
                override fun onPageSelected(position: Int) {
                    // 当只有一个月的时候，取消事件
                    if (monthBeans != null && monthBeans!!.size == 1) {
                        // With a single month, selectedPosition stays 0 and the title and arrows
                        // are left as onMonthDataChanged set them.
                        return
                    }

                    // 更新选中位置
                    selectedPosition = position

                    // 获取当前月份
                    if (monthBeans != null) {
                        val month = monthBeans!![position].month

                        // 设置显示当前月份
                        monthText.text = "${month}月"

                        // 头部不显示左箭头
                        if (position == 0) {
                            // Arrow visibility follows the page: the first page hides the left
                            // arrow and the last page hides the right arrow. With two months,
                            // position 0 shows only the right arrow and position 1 shows only the
                            // left.
                            leftArrow.visibility = View.GONE
                            rightArrow.visibility = View.VISIBLE
                        } else if (position == monthBeans!!.size - 1) { // 尾部不显示右箭头
                            leftArrow.visibility = View.VISIBLE
                            rightArrow.visibility = View.GONE
                        } else { // 显示箭头
                            leftArrow.visibility = View.VISIBLE
                            rightArrow.visibility = View.VISIBLE
                        }
                    }
                }
            }) {})


        // 设置左箭头事件
        leftArrow.setOnClickListener { v: View -> scrollToPrevious(v) }

        // 设置右箭头事件
        rightArrow.setOnClickListener { v: View -> scrollToNext(v) }

        // 设置保存事件
        saveText.setOnClickListener { v: View ->
            submitSchedule(
                lectureNum,
                courseType,
                courseGoodsId,
                courseId,
                lectureIdStr,
                v
            )
        }
    }


    /**
     * 滚动上一个月
     * @param v 滚动按钮的视图对象
     */
    private fun scrollToPrevious(v: View) {
        // Already on the first page, so there is no earlier month to scroll to.
        if (selectedPosition == 0) {
            return
        }
        // 滚动到前一个月
        monthList.smoothScrollToPosition((selectedPosition - 1))
    }


    /**
     * 滚动下一个月
     * @param v 滚动按钮的视图对象
     */
    private fun scrollToNext(v: View) {
        // 滚动到下一个月
        monthList.smoothScrollToPosition((selectedPosition + 1))
    }


    /**
     * 提交排课方式
     * @param v 提交按钮的视图对象
     */
    private fun submitSchedule(
        lectureNum: Int,
        course_type: Int,
        course_goods_id: String?,
        course_id: String?,
        lecture_id_str: String?,
        v: View
    ) {
        // 取出已选中的学习日期
        val selectedDays = TaskbarDataUtil.filterAvailableDays(adapter.data)

        // 如果没有选择任何日期，提示用户选择日期
        if (selectedDays.isEmpty()) {
            // Days are counted from what filterAvailableDays returns for the adapter's current
            // data. If that result is empty, nothing is sent.
            ToastUtils.showToast("您还没安排学习日期，\n请选择学习日期。")
            return
        }

        // 校验：学习天数不可大于课节数量，课程类型为 2 时不校验
        if (selectedDays.size > lectureNum) {
            // Type 2 courses have no upper limit. For any other type, picking 6 days with
            // lectureNum 5 shows the toast and stops. The joined date string, configRecordId and
            // the launch extras then go to presenter.addTask, whose result is handled by
            // onAddTaskSuccess.
            if (course_type != 2) {
                ToastUtils.showToast(" 您选择的课程节次：${lectureNum}节\n 学习天数不可大于节次数。")
                return
            }
        }

        // 本地时间日期字符串
        val selectedLocalDateStr = TaskbarDataUtil.joinLocalDateStrs(selectedDays)

        // 创建任务
        presenter.addTask(
            configRecordId,
            course_type,
            course_goods_id,
            course_id,
            lecture_id_str,
            selectedLocalDateStr
        )
    }


    /**
     * 设置月份标题
     * @param calendarList 包含月份信息的日历列表
     */
    private fun setMonthTitle(calendarList: List<CourseCalendarDayBean>) {
        // 如果列表为空，则直接返回
        if (calendarList.size <= 0) {
            // An empty list leaves the current title unchanged.
            return
        }
        // 获取月份信息
        val bean: CourseCalendarDayBean = calendarList[0]

        // 设置显示月份标题
        monthText.text = "${bean.month}月"
    }
}
