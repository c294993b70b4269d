/*
 * Shows the study tasks for a date chosen on a calendar, along with today's performance summary
 * and a button for adding a task. Views are bound in initView, and the presenter's LiveData
 * results are routed to handlers in observeViewModel. Picking a calendar date, or the calendar
 * finishing its own load, stores currentDateStr and hasToday and asks the presenter for that day's
 * tasks. Pull-to-refresh reloads the performance summary and the calendar, and the calendar
 * callback then triggers the task reload. EventBus is registered at the end of initView and
 * unregistered in onDestroyView, so the event handlers only run while views exist.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CourseTaskAdapter
import com.alraren.ruizhidian.bean.CourseTaskBean
import com.alraren.ruizhidian.bean.TaskbarConfigDataBean
import com.alraren.ruizhidian.bean.TodayPerformanceBean
import com.alraren.ruizhidian.bean.event.AddTaskSuccessEvent
import com.alraren.ruizhidian.bean.event.RefreshTaskListEvent
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.DateActivityLayout
import com.alraren.ruizhidian.view.TodayPerformanceLayout
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.widget.dialog.AddActivityPictureTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.AddTaskDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述： 学习任务页面
 */
class TaskbarFragment : BaseLoadFragment() {

    companion object {
        /**
         * 实例化方法
         */
        fun newInstance(): TaskbarFragment {
            return TaskbarFragment()
        }
    }

    private lateinit var refreshLayout: CustomSmartRefreshLayout
    private lateinit var todayPerformanceLayout: TodayPerformanceLayout
    private lateinit var dateActivityLayout: DateActivityLayout
    private lateinit var rvCourseTask: RecyclerView
    private lateinit var clNoTask: ConstraintLayout
    private lateinit var tvAddTask: TextView

    // 是否是今天
    private var hasToday = 0

    // view管理器
    private val presenter by lazy {
        // Built on first access, so hostContext must be available by then; initView is the
        // earliest caller.
        TaskbarPresenter(hostContext)
    }

    // 任务列表的数据适配器
    private val adapter by lazy {
        CourseTaskAdapter()
    }

    // 当前选中的日期
    private var currentDateStr: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_taskbar
    }

    /**
     * The lateinit views must be assigned before any listener or observer below can touch them.
     */
    override fun initView(view: View?) {
        view?.run {
            refreshLayout = findViewById(R.id.refreshLayout)
            todayPerformanceLayout = findViewById(R.id.toadyPerformanceLayout)
            dateActivityLayout = findViewById(R.id.dateActivityLayout)
            rvCourseTask = findViewById(R.id.rvCourseTask)
            clNoTask = findViewById(R.id.clNoTask)
            tvAddTask = findViewById(R.id.tvAddTask)

            // 刷新监听
            refreshLayout.setOnRefreshListener(OnRefreshListenerImp(this@TaskbarFragment))

            // 任务列表的数据适配器
            rvCourseTask.adapter = adapter

            // 添加任务
            tvAddTask.setOnClickListener {
                // 满足条件时先弹出提示,不继续添加
                if (dateActivityLayout.isActivityComplete()) {
                    // When the calendar reports the activity complete, a tip dialog is shown and
                    // no config request is made.
                    showAddActivityTips(context)
                    return@setOnClickListener
                }
                // 请求数据,显示数据
                presenter.loadTaskbarConfig()
            }

            // 日历的监听
            dateActivityLayout.setDateClickListener {
                // The loading indicator started here is dismissed when courseTaskList emits and
                // onCourseTasksChanged runs.
                showLoading()
                currentDateStr = it.localDateStr
                hasToday = it.hasToday
                presenter.loadCourseTasks(currentDateStr, hasToday)
            }

            // 日历刷新的监听
            dateActivityLayout.setRequestDataSuccessListener {
                // This path shows no loading indicator; it runs after the calendar's own data
                // load, such as the one started by pull-to-refresh, so tasks always follow the
                // calendar's current date.
                currentDateStr = it.localDateStr
                hasToday = it.hasToday
                presenter.loadCourseTasks(currentDateStr, hasToday)
            }
            // 今日成果
            presenter.loadTodayPerformance()
        }
        // 一些观察者
        observeViewModel()
        // 注册event bus
        EventBus.getDefault().register(this)
    }

    /**
     * Each presenter LiveData feeds exactly one handler, with this fragment as the lifecycle
     * owner.
     */
    private fun observeViewModel() {
        // 请求任务成功
        presenter.courseTaskList.observe(this) {
            onCourseTasksChanged(it)
        }

        // 获取到可添加的配置
        presenter.taskbarConfigList.observe(this) {
            showAddTaskDialog(it)
        }

        // 今日成果
        presenter.todayPerformance.observe(this) {
            onTodayPerformanceChanged(it)
        }

        // 任务状态改变
        presenter.courseTaskKey.observe(this) {
            onTaskStatusChanged(it)
        }
    }

    /**
     * 课程任务列表
     */
    private fun onCourseTasksChanged(data: List<CourseTaskBean>?) {
        dismissLoading()
        refreshLayout.finishRefresh()
        // A null or empty list shows the placeholder and clears the adapter's backing list
        // directly, without calling setList.
        if (EmptyUtils.isEmpty(data)) {
            clNoTask.visibility = View.VISIBLE
            rvCourseTask.visibility = View.GONE
            adapter.data.clear()
        } else {
            clNoTask.visibility = View.GONE
            rvCourseTask.visibility = View.VISIBLE
            adapter.setList(data)
        }
    }

    /**
     * 添加任务
     */
    private fun showAddTaskDialog(configList: List<TaskbarConfigDataBean>?) {
        dismissLoading()
        // The dialog is attached to the host activity's fragment manager and tagged with this
        // fragment's simple class name.
        val dialogFragment = AddTaskDialog.Builder()
            .setConfigDataList(configList as MutableList<TaskbarConfigDataBean>)
            .build()
        dialogFragment.show(
            (hostContext as FragmentActivity).supportFragmentManager,
            TaskbarFragment::class.java.simpleName
        )
    }

    /**
     * 今日成果数据
     */
    private fun onTodayPerformanceChanged(data: TodayPerformanceBean) {
        dismissLoading()
        todayPerformanceLayout.setTodayPerformanceData(data)
    }

    /**
     * 任务的状态改变
     */
    private fun onTaskStatusChanged(key: String?) {
        // The shown content is chosen from the first adapter row: if that row belongs to a date
        // other than the selected one, the placeholder is shown. For example, rows from a previous
        // day with a new date selected leave the list hidden.
        dismissLoading()
        refreshLayout.finishRefresh()
        val data = adapter.data
        // With no rows, the placeholder is shown and the date comparison is skipped.
        val task = if (data.size > 0) {
            data[0]
        } else {
            clNoTask.visibility = View.VISIBLE
            rvCourseTask.visibility = View.GONE
            return
        }
        if (!TextUtils.equals(currentDateStr, task?.currentDateStr)) {
            clNoTask.visibility = View.VISIBLE
            rvCourseTask.visibility = View.GONE
        } else {
            clNoTask.visibility = View.GONE
            rvCourseTask.visibility = View.VISIBLE
        }
    }

    /**
     * Holds the fragment weakly, so a pull-to-refresh after the fragment is gone does nothing.
     */
    private class OnRefreshListenerImp(fragment: TaskbarFragment) : OnRefreshListener {

        private val fragmentRef = WeakReference(fragment)

        override fun onRefresh(refreshLayout: RefreshLayout) {
            val fragment = fragmentRef.get()
            fragment?.run {
                showLoading()
                presenter.loadTodayPerformance()
                // Tasks are not requested here directly; they load through the calendar's
                // request-success listener once calendar data arrives.
                dateActivityLayout.loadCalendarData()
            }
        }
    }

    /**
     * Runs on the main thread; autoRefresh starts the same path as a manual pull, through
     * OnRefreshListenerImp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addTaskSuccess(event: AddTaskSuccessEvent) {
        // 添加任务成功后,刷新
        refreshLayout.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // currentDateStr starts empty, so nothing reloads until a calendar callback has set a
        // date. After that, each resume re-selects that date and reloads both the summary and the
        // tasks, provided the user is logged in.
        if (EmptyUtils.isNotEmpty(currentDateStr) && isLoggedIn()) {
            // 刷新今日成果和当天任务
            presenter.loadTodayPerformance()
            dateActivityLayout.selectDate(currentDateStr)
            presenter.loadCourseTasks(currentDateStr, hasToday)
        }
    }

    /**
     * Reloads the list for the stored date and hasToday flag without showing the loading
     * indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTask(event: RefreshTaskListEvent) {
        // 刷新任务列表
        presenter.loadCourseTasks(currentDateStr, hasToday)
    }

    /** 添加任务前,弹出相关提示 */
    private fun showAddActivityTips(context: Context) {
        // The tip dialog can be dismissed by back or by touching outside it, and it is shown on
        // the fragment manager of the activity passed in.
        AddActivityPictureTipsDialog.Builder()
            .setCancelable(true)
            ?.setCanceledOnTouchOutside(true)
            ?.build()
            ?.show(
                (context as FragmentActivity).supportFragmentManager,
                TaskbarFragment::class.java.simpleName
            )
    }
}
