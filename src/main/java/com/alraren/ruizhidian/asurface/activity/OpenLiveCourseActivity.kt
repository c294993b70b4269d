/*
 * Shows a paged list of live courses with two drop-down filters, one for course status and one for
 * time range. onCreate fills the option lists, binds views and adapters, subscribes to the view
 * model's course LiveData, wires listeners, then calls autoRefresh so the refresh listener loads
 * page 1. Each request sends userId, pageNum, pageSize, statusFilter and timeFilter; results
 * arrive through the observer, which replaces or appends to courseList depending on isRefreshing,
 * while failures come back through the request callback and switch to the error view. Choosing a
 * filter option rewrites the matching filter field and starts a new refresh.
 */
package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.LivePopAdapter
import com.alraren.ruizhidian.asurface.adapter.OpenLiveCourseAdapter
import com.alraren.ruizhidian.asurface.adapter.home.LivePopTimeAdapter
import com.alraren.ruizhidian.bean.DataBean
import com.alraren.ruizhidian.bean.PopLiveBean
import com.alraren.ruizhidian.bean.TimePopLiveBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.interfaces.OnAdapterItemClickListener
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.RecyclerViewAtViewPager2
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.viewModel.OpenLiveCourseActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.internal.toLongOrDefault

class OpenLiveCourseActivity : BaseActivity() {
    private var statusTriangle: ImageView? = null
    private var timeText: TextView? = null
    private var statusText: TextView? = null
    private var timeTriangle: ImageView? = null
    private var emptyImage: ImageView? = null
    private var netErrorText: TextView? = null
    /**
     * Read once from the UserInformation singleton when the activity is built and never
     * reassigned, so later changes to the stored id are not picked up here.
     */
    private var userId = UserInformation.getInstance().dkaUserId
    /**
     * True means the next response replaces courseList; onRefresh sets it true and onLoadMore sets
     * it false before requesting.
     */
    private var isRefreshing = true
    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore increments it before deciding
     * whether to request.
     */
    private var pageNum = 1
    private val pageSize = 10
    private var statusFilter = -1//筛选开课状态[默认为-1，1直播中，0未开始，2已结束，4已结束(有回放)]
    private var timeFilter = 0//筛选开课时间[默认为0:全部 1今天 2本周 3本月]
    /**
     * Null until the first successful response; while it is null, onLoadMore requests nothing.
     */
    private var totalCount: Int? = null

    private var initialPage = 1
    /**
     * Makes requestCourses show the loading dialog only on its first call; only retryButtonClick
     * sets it back to false.
     */
    private var isLoading = false
    private val courseAdapter by lazy { OpenLiveCourseAdapter() }
    private val viewModel by viewModels<OpenLiveCourseActivityViewModel>()
    private var noContentLayout: LinearLayout? = null
    private var failNetLayout: LinearLayout? = null
    private var liveButton: LinearLayout? = null
    private var errorIcon: ImageView? = null
    /**
     * Accumulated course pages; it is handed to courseAdapter again after every change, and item
     * click positions index into it.
     */
    private val courseList = mutableListOf<DataBean>()
    private var courseRecyclerView: RecyclerViewAtViewPager2? = null
    private var timeLayout: LinearLayout? = null
    private var refreshLayout: CustomSmartRefreshLayout? = null
    private var statusPopLayout: LinearLayout? = null
    private var timePopLayout: LinearLayout? = null
    private var backButton: ImageView? = null
    private val statusOptions = mutableListOf<PopLiveBean>()

    private val timeOptions = mutableListOf<TimePopLiveBean>()
    private var statusPopRecycler: RecyclerView? = null
    private var timePopRecycler: RecyclerView? = null
    private val statusAdapter by lazy { LivePopAdapter() }
    private val timeAdapter by lazy { LivePopTimeAdapter() }

    @SuppressLint("SetTextI18n")
    private fun showNetErrorView() {
        noContentLayout?.visibility = View.GONE
        failNetLayout?.visibility = View.VISIBLE
        refreshLayout?.visibility = View.GONE //隐藏课程列表
        if (NetUtils.isNetworkAvailable(this)) {
            netErrorText?.text = resources.getString(R.string.fail_net)
            errorIcon?.setImageResource(R.mipmap.icon_server_error)
        } else {
            errorIcon?.setImageResource(R.mipmap.icon_network_error)
            netErrorText?.text = resources.getString(R.string.fail_net_refresh)
        }
    }

    private fun closeTimePop() {
        timePopLayout?.visibility = View.GONE
        timeText?.setTextColor(resources.getColor(R.color.rgb333333))
        timeTriangle?.setBackground(resources.getDrawable(R.mipmap.hide_triangle))
    }

    private fun closeStatusPop() {
        statusPopLayout?.visibility = View.GONE
        statusText?.setTextColor(resources.getColor(R.color.rgb333333))
        statusTriangle?.setBackground(resources.getDrawable(R.mipmap.hide_triangle))
    }

    //订阅liveCourseLiveData数据并处理
    private fun observeCourseData() {

        // Receives only successful page results, because failures are handled by the callback in
        // requestCourses; both paths stop the refresh and load-more indicators.
        viewModel.liveCourseLiveData.observe(this) { bean ->
            dismissLoading()//隐藏加载框
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            totalCount = bean?.total
            // An empty first page shows the empty view, but an empty later page falls through to
            // the else branch and appends nothing.
            if (bean?.records?.isEmpty()==true && isRefreshing) {//若请求的是第一页,课程数量为空.显示无直播地图片
                showEmptyView()

            } else {
                // A null bean or null records makes let return null, so the elvis branch shows the
                // empty view.
                bean?.records?.let { logBeans ->
                    showContentView()
                    if (isRefreshing) {
                        courseList.clear()//清空已有课程列表数据
                        // Load-more is enabled only when the first page has more than two records;
                        // for example, 2 records disable it and 3 enable it.
                        refreshLayout?.setEnableLoadMore(
                            logBeans.size > 2
                        )

                    }
                    courseList.addAll(logBeans)
                    courseAdapter.setList(courseList)
                } ?: showEmptyView()
            }
        }
    }

    /**
     * 点击状态列表调用
     */
    private fun statusOptionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears every flag before setting the clicked one, so the status list stays
        // single-choice.
        for (option in statusOptions) {
            option.isCheck = false
        } //设置所有列表项未选中
        statusOptions[position].isCheck = true //设置当前点击列表项为选中
        statusAdapter.notifyDataSetChanged() //通知列表状态改变
        closeStatusPop()
        // Posting defers the scroll until after the work already queued on the view.
        courseRecyclerView?.post { scrollCourseListToTop() } //页面置顶
        statusText?.setText(
                statusOptions[position].title//设置当前点击列表项文字对应筛选状态
        )
        applyStatusFilter(statusOptions[position].title) //变更当前状态过滤器
        showLoadingDialog() //显示加载框
        // autoRefresh leads to onRefresh, which resets pageNum to 1 and isRefreshing to true, so
        // the new filter starts from the first page.
        refreshLayout?.autoRefresh() //触发刷新加载数据

    }

    private fun scrollCourseListToTop() {
        courseRecyclerView?.scrollToPosition(0)
    }

    /**
     * Same flow as statusOptionClick, using the time options, timeFilter and the time popup.
     */
    private fun timeOptionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        for (option in timeOptions) {
            option.isCheck = false
        } //设置所有列表项未选中
        timeOptions[position].isCheck = true //设置当前点击列表项为选中
        timeAdapter.notifyDataSetChanged() //通知列表状态改变
        closeTimePop()
        courseRecyclerView?.post { scrollCourseListToTopAfterTime() } //页面置顶
        showLoadingDialog() //显示加载框
        timeText?.text = timeOptions[position].time//设置当前点击列表项文字对应筛选状态
        applyTimeFilter(timeOptions[position].time) //变更当前状态过滤器
        refreshLayout?.autoRefresh() //触发刷新加载数据

    }

    private fun scrollCourseListToTopAfterTime() {
        courseRecyclerView?.scrollToPosition(0)

    }

    /**
     * Closing the time popup first means this button never leaves both popups open; a second tap
     * on an open status popup closes it.
     */
    private fun statusButtonClick(view: View) {
        closeTimePop()
        if (statusPopLayout?.visibility == View.VISIBLE) {
            closeStatusPop()
        } else {
            showStatusPop()
        }
    }

    /**
     * Mirror of statusButtonClick: it closes the status popup and toggles the time popup.
     */
    private fun timeButtonClick(view: View) {
        closeStatusPop()
        if (timePopLayout?.visibility == View.VISIBLE) {
            closeTimePop()
        } else {

            showTimePop()
        }
    }

    /**
     * The popup layout itself takes the click, so a tap on it closes the popup.
     */
    private fun closeTimeOverlayClick(view: View) {

        closeTimePop()
    }

    private fun closeStatusOverlayClick(view: View) {
        closeStatusPop()
    }

    /**
     * The clicked position is used directly as an index into courseList, and only the item's
     * sessionId is passed on.
     */
    private fun liveCourseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 处理课程项点击事件
        val bean = courseList[position]
        val intent = Intent(this,LiveAddressActivity::class.java)
        intent.putExtra("sessionId",bean.sessionId)
        startActivity(intent)

    }

    /**
     * 重试按钮点击事件
     */
    private fun retryButtonClick(view: View) {
        // A retry happens only when the error label contains this literal text; for any other
        // label text, taps on the error layout do nothing. Resetting isLoading lets the loading
        // dialog show again, and the request reuses the current pageNum and isRefreshing.
        if(netErrorText?.text.toString().contains("网络加载异常")){
            isLoading = false
            requestCourses()
        }
    }

    private fun backButtonClick(view: View) {
        finish()
    }

    //当前状态根据筛选条件动态变更
    //设置当前筛选状态
    private fun applyStatusFilter(status: String) {
        // Maps the displayed title to the status code sent with the request, for example "看回放" to
        // 4; an unknown title falls back to -1, the same as all statuses.
        statusFilter = when (status) {
            "所有直播" -> -1
            "直播中" -> 1
            "未开始" -> 0
            "已结束" -> 2
            "看回放" -> 4
            else -> -1
        }
    }

    //设置当前筛选时间
    private fun applyTimeFilter(timeTitle: String) {
        // Maps the time title to the filter code, for example "本周" to 2; an unknown title falls
        // back to 0.
        timeFilter = when (timeTitle) {
            "所有时间" -> 0
            "今天" -> 1
            "本周" -> 2
            "本月" -> 3
            else -> 0
        }
    }

    /**
     * The order of these entries must match the adapter positions used by statusOptionClick, and
     * the first entry is pre-checked to match the default statusFilter of -1.
     */
    private fun initStatusOptions() {
        statusOptions.add(
            PopLiveBean("所有直播",true)
        )
        statusOptions.add(
            PopLiveBean("直播中",false)
        )
        statusOptions.add(PopLiveBean("未开始",false)
        )
        statusOptions.add(PopLiveBean("已结束",false)
        )
        statusOptions.add(PopLiveBean("看回放",false)
        )
    }

    /**
     * The first entry starts checked to match the default timeFilter of 0; click positions index
     * this list in the same order.
     */
    private fun initTimeOptions() {
        timeOptions.add(
            TimePopLiveBean("所有时间",true)
        )
        timeOptions.add(
            TimePopLiveBean("今天",false)
        )
        timeOptions.add(
            TimePopLiveBean("本周",false)
        )
        timeOptions.add(
            TimePopLiveBean("本月",false)
        )
    }

    /**
     * Relies on the option lists being filled and the recycler views being found first, which
     * onCreate and initView do before calling it.
     */
    private fun setupAdapters() {
        statusAdapter.setList(statusOptions)
        statusPopRecycler?.adapter = statusAdapter

        timeAdapter.setList(timeOptions)
        timePopRecycler?.adapter = timeAdapter

        courseAdapter.setList(courseList)
        courseRecyclerView?.adapter = courseAdapter
    }

    /**
     * The empty, error and content views are switched as a group so only one of them is visible at
     * a time.
     */
    private fun showEmptyView() {
        noContentLayout?.visibility = View.VISIBLE
        failNetLayout?.visibility = View.GONE
        refreshLayout?.visibility = View.GONE
        emptyImage?.setImageResource(
            R.mipmap.study_empty
        )
    }

    private fun showContentView() {
        noContentLayout?.visibility = View.GONE
        failNetLayout?.visibility = View.GONE
        refreshLayout?.visibility = View.VISIBLE
    }

    /**
     * Sends whatever pageNum, isRefreshing and filters currently hold, so callers set these fields
     * before calling it.
     */
    private fun requestCourses() {
        // 加载框只在首次请求时显示
        if (!isLoading) {
            isLoading=true
            showLoadingDialog()
        }
        viewModel.loadLiveCourses(
            userId.toLongOrDefault(0),//用户id
            pageNum,//分页查询当前页
            pageSize,//分页查询每页显示条数
            statusFilter,//筛选开课状态[默认为-1，1直播中，0未开始，2已结束，4已结束(有回放)]
            timeFilter //筛选开课时间[默认为0:全部 1今天 2本周 3本月]

        ) { throwable, message ->
            //相应失败
            dismissLoading()
            // On failure the error view replaces the list even when a load-more page fails.
            showNetErrorView() //显示网络错误界面
            ToastUtils.showToast(message?.msg)
            // Both indicators are finished because the failed request may have come from either a
            // refresh or a load-more.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()

        }
    }

    /**
     * The highlight color and the flipped triangle mark the open popup; closeTimePop undoes both.
     */
    private fun showTimePop() {
        timePopLayout?.visibility = View.VISIBLE
        timeText?.setTextColor(resources.getColor(R.color.rgbff5871))
        timeTriangle?.setBackground(resources.getDrawable(R.mipmap.show_triangle))
    }

    private fun showStatusPop() {
        statusPopLayout?.visibility = View.VISIBLE
        statusText?.setTextColor(resources.getColor(R.color.rgbff5871))
        statusTriangle?.setBackground(resources.getDrawable(R.mipmap.show_triangle))
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    fun bindListeners() {
        timePopLayout?.setOnClickListener { closeTimeOverlayClick(it) }
        statusPopLayout?.setOnClickListener { closeStatusOverlayClick(it) }
        courseAdapter.setOnItemClickListener {adapter,view,position-> liveCourseItemClick(adapter,view,position) }
        failNetLayout?.setOnClickListener { retryButtonClick(it) }
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Example: after two pages of 10 with totalCount 25, pageNum becomes 3 and, since 20
            // is less than 25, page 3 is requested; once courseList reaches the total, the footer
            // shows no more data.
            override fun onLoadMore(layout: RefreshLayout) {
                isRefreshing = false
                pageNum++
                totalCount?.let {
                    //可见条目小于总条目时执行刷新操作
                    if (courseList.size < it) {
                        requestCourses()
                    } else {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

            }

            override fun onRefresh(layout: RefreshLayout) {
                // Clears any earlier no-more-data state so load-more can work again after a
                // refresh.
                layout.setNoMoreData(false)
                isRefreshing = true
                pageNum = 1
                requestCourses()
            }

        })
        backButton?.setOnClickListener { backButtonClick(it) }
        statusAdapter.setOnItemClickListener(OnAdapterItemClickListener { adapter, view, position ->
            statusOptionClick(adapter, view, position)
        }) // 设置筛选弹窗状态列表点击事件
        timeAdapter.setItemClickListener { adapter, view, position ->
            timeOptionClick(adapter, view, position)
        }

        liveButton?.setOnClickListener { statusButtonClick(it) }

        timeLayout?.setOnClickListener { timeButtonClick(it) }
    }

    /**
     * Caches the view references that the other methods use through safe calls, then attaches the
     * adapters.
     */
    fun initView() {
        timePopRecycler = findViewById<RecyclerView>(R.id.pop_time_live)
        statusPopRecycler = findViewById<RecyclerView>(R.id.pop_status_live)
        statusPopLayout = findViewById<LinearLayout>(R.id.liveStatusPop)
        timePopLayout = findViewById<LinearLayout>(R.id.liveTimePop)
        courseRecyclerView = findViewById<RecyclerViewAtViewPager2>(R.id.rv)
        timeText = findViewById<TextView>(R.id.allTime)
        timeTriangle = findViewById<ImageView>(R.id.allTimeStatus)
        backButton = findViewById<ImageView>(R.id.back)
        liveButton = findViewById<LinearLayout>(R.id.live)
        emptyImage = findViewById<ImageView>(R.id.noContentImage)
        timeLayout = findViewById<LinearLayout>(R.id.time)
        statusText = findViewById<TextView>(R.id.allLive)
        statusTriangle = findViewById<ImageView>(R.id.triangle)
        noContentLayout = findViewById<LinearLayout>(R.id.noContent)
        errorIcon = findViewById<ImageView>(R.id.ivErrorIcon)
        failNetLayout = findViewById<LinearLayout>(R.id.failNet)
        netErrorText = findViewById<TextView>(R.id.tvNetWorkErrorLabel)
        refreshLayout = findViewById<CustomSmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.setFooterNoDataText("我是有底线的")
        refreshLayout?.setEnableRefresh(true)
        setupAdapters()

    }

    /**
     * 事件处理,初始化请求
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order below matters: the option lists must exist before setupAdapters runs in
        // initView, and the observer and listeners must be in place before autoRefresh starts the
        // first request.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_live_course)
        // titleLayout is provided by BaseActivity; this screen hides it.
        titleLayout.visibility=View.GONE//隐藏标题栏
        initStatusOptions()
        initTimeOptions()
        initView()
        observeCourseData()
        bindListeners()
        refreshLayout?.autoRefresh()//触发刷新加载事件

    }

}
