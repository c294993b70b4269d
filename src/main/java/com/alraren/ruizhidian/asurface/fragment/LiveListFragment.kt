/*
 * Shows a paged list of live sessions that can be filtered by status and by time through two
 * drop-down panels, and lets a user book or cancel a session. A filter tap or reload calls
 * refreshList, whose autoRefresh reaches onRefresh; that resets page to 1 and calls
 * requestLiveList, which sends page and both filter codes to the view model. Successful pages come
 * back through the pagedLiveCourses observer, which replaces or appends to dataList depending on
 * isRefreshing. Failures come back through the request's own callback, which shows the error view.
 * Booking changes go through handleLiveAppoint and are posted on EventBus as LiveAppointBean;
 * onLiveAppointEvent applies such a bean to the matching row.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.LiveListAdapter
import com.alraren.ruizhidian.asurface.adapter.LivePopAdapter
import com.alraren.ruizhidian.asurface.adapter.home.LivePopTimeAdapter
import com.alraren.ruizhidian.bean.DataBean
import com.alraren.ruizhidian.bean.PopLiveBean
import com.alraren.ruizhidian.bean.TimePopLiveBean
import com.alraren.ruizhidian.bean.event.LiveAppointBean
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.interfaces.OnAdapterItemClickListener
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.LiveAppointDialog
import com.alraren.ruizhidian.viewModel.LiveListFragmentViewModel
import com.alraren.ruizhidian.weblive.BjyLiveJoinUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * The view fields are nullable because initView fills them only when rootView is non-null, so
 * every use goes through a safe call.
 */
class LiveListFragment : BaseLoadFragment() {
    private var errorLabel: TextView? = null
    private var errorIcon: ImageView? = null
    private var liveListView: RecyclerView? = null
    private var liveTriangle: ImageView? = null
    private var noContentImage: ImageView? = null
    private var allLiveText: TextView? = null
    private var allTimeText: TextView? = null
    private var allTimeStatusIcon: ImageView? = null
    private var statusPopList: RecyclerView? = null
    private var timePopList: RecyclerView? = null
    private var key: String? = null

    /**
     * Total record count from the last response, or null before any response arrives. While it is
     * null, onLoadMore sends no request.
     */
    private var total: Int? = null
    private var refreshLayout: CustomSmartRefreshLayout? = null
    /**
     * Time filter code sent with each request: 0 all, 1 today, 2 this week, 3 this month, as
     * mapped by setTimeFilter.
     */
    private var timeFilter = 0
    private var liveLayout: LinearLayout? = null
    private var timeLayout: LinearLayout? = null
    private var noContentLayout: LinearLayout? = null
    private var failNetLayout: LinearLayout? = null
    private var statusPopLayout: LinearLayout? = null
    private var timePopLayout: LinearLayout? = null

    /**
     * When true, the next response replaces dataList; when false, it is appended. It starts true
     * so the first response replaces the list.
     */
    private var isRefreshing = true
    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore increments it.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Status filter code sent with each request. The value -1 means all statuses; setStatusFilter
     * holds the other codes.
     */
    private var statusFilter = -1
    /**
     * Both option lists are handed to the popup adapters. A list index equals the adapter position
     * used in the click handlers, and the first entry starts checked.
     */
    private var statusItems = mutableListOf<PopLiveBean>()
    private var timeItems = mutableListOf<TimePopLiveBean>()
    private val viewModel by viewModels<LiveListFragmentViewModel>()

    private val liveListAdapter by lazy { LiveListAdapter(false) }
    private val livePopAdapter by lazy { LivePopAdapter() }
    private val livePopTimeAdapter by lazy { LivePopTimeAdapter() }

    /**
     * Holds every page loaded since the last refresh. Item clicks index it by adapter position, so
     * it must stay in step with what the adapter shows.
     */
    private var dataList = mutableListOf<DataBean>()

    companion object {
        // Puts value into the fragment arguments under "key".
        fun newInstance(value: String): LiveListFragment {
            val fragment = LiveListFragment()
            val bundle = Bundle()
            bundle.putString("key", value)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Fills the option lists before setupAdapters hands them to the adapters, then registers the
     * observer and the listeners.
     */
    override fun initView(rootView: View?) {
        statusItems.add(PopLiveBean("所有直播", true))
        statusItems.add(PopLiveBean("直播中", false))
        statusItems.add(PopLiveBean("未开始", false))
        statusItems.add(PopLiveBean("已结束", false))
        statusItems.add(PopLiveBean("看回放", false))
        timeItems.add(TimePopLiveBean("所有时间", true))
        timeItems.add(TimePopLiveBean("今天", false))
        timeItems.add(TimePopLiveBean("本周", false))
        timeItems.add(TimePopLiveBean("本月", false))
        rootView?.run {
            liveListView = findViewById(R.id.live_list_rv)
            timePopList = findViewById(R.id.pop_time_live)
            statusPopList = findViewById(R.id.pop_status_live)
            timePopLayout = findViewById(R.id.liveTimePop)
            statusPopLayout = findViewById(R.id.liveStatusPop)
            liveLayout = findViewById(R.id.live)
            noContentLayout = findViewById(R.id.noContent)
            noContentImage = findViewById(R.id.noContentImage)
            errorIcon = findViewById(R.id.ivErrorIcon)
            failNetLayout = findViewById(R.id.failNet)
            errorLabel = findViewById(R.id.tvNetWorkErrorLabel)
            timeLayout = findViewById(R.id.time)
            allLiveText = findViewById(R.id.allLive)
            liveTriangle = findViewById(R.id.triangle)
            allTimeText = findViewById(R.id.allTime)
            allTimeStatusIcon = findViewById(R.id.allTimeStatus)
            refreshLayout = rootView?.findViewById(R.id.refreshLayout)
            // With auto load more on, onLoadMore fires when the list is scrolled to the bottom.
            // The footer text appears once finishLoadMoreWithNoMoreData is called.
            refreshLayout?.run {
                setFooterNoDataText("我是有底线的")
                setEnableAutoLoadMore(true)
            }

        }
        setupAdapters()
        observeViewModel()
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_list
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Runs for each response the view model publishes and handles both first pages and
        // loaded-more pages.
        viewModel.pagedLiveCourses.observe(this) { response ->
            dismissLoading()
            // Both finish calls are made because either a refresh or a load-more may be in
            // progress.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()

            total = response?.total
            response?.records?.let { records ->
                if (records.isEmpty() && isRefreshing) {
                    showEmptyView()
                } else {
                    showContentView()
                    if (isRefreshing) {
                        dataList.clear()
                        // Load more is enabled only when the first page has more than 2 records.
                        // For example, 2 records disables it and 3 enables it.
                        refreshLayout?.setEnableLoadMore(records.size > 2)
                    }
                    dataList.addAll(records)
                    liveListAdapter.setList(dataList)
                    liveListAdapter.notifyDataSetChanged()
                }
            } ?: showEmptyView()
        }
    }

    /**
     * The strings must match the statusItems titles exactly; any other title falls back to -1.
     */
    private fun setStatusFilter(tab: String) {
        statusFilter = when (tab) {
            "直播中" -> 1 // 直播中
            "未开始" -> 0 // 未开始
            "已结束" -> 2 // 已结束
            "看回放" -> 4 // 看回放
            else -> -1 // 所有直播
        }
    }

    /**
     * The strings must match the timeItems labels; any other label falls back to 0.
     */
    private fun setTimeFilter(time: String) {
        timeFilter = when (time) {
            "今天" -> 1 // 今天
            "本周" -> 2 // 本周
            "本月" -> 3 // 本月
            else -> 0 // 所有时间
        }
    }

    /**
     * The popup adapters keep the option lists, so isCheck changes made in the click handlers
     * appear after notifyDataSetChanged.
     */
    private fun setupAdapters() {
        livePopAdapter.setList(statusItems)
        statusPopList?.adapter = livePopAdapter

        livePopTimeAdapter.setList(timeItems)
        timePopList?.adapter = livePopTimeAdapter

        liveListAdapter.setList(dataList)
        liveListView?.apply {
            addItemDecoration(
                VerticalItemDecoration(
                    DeviceUtils.dpToPx(
                        context, 10f
                    )
                )
            )
            adapter = liveListAdapter
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    fun initListener() {
        // A tap on the panel layout itself closes that panel.
        timePopLayout?.setOnClickListener {
            hideTimePop()
        }
        statusPopLayout?.setOnClickListener {
            hideStatusPop()
        }
        // Users who are not logged in are sent to the login route; otherwise the tapped session is
        // joined.
        liveListAdapter.setOnItemClickListener { _, _, position ->
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            } else {
                val item = dataList[position]
                BjyLiveJoinUtil.joinLive(context, item)
            }
        }
        failNetLayout?.setOnClickListener {
            // Retries only when the error label contains that phrase. Clearing requesting lets
            // requestLiveList show loading again.
            if (errorLabel?.text?.contains("网络加载异常") == true) {
                requesting = false
                requestLiveList()
            }
        }
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load more stays off until the observer turns it back on based on the size of the
                // new first page.
                refreshLayout.setEnableLoadMore(false)
                isRefreshing = true
                page = 1
                requestLiveList()
            }

            // The page number is raised before total is checked. For example, with total 25,
            // pageSize 10 and 20 items loaded, page becomes 3 and a request is sent; with 25
            // loaded, the footer switches to no-more-data and the raised page is reset by the next
            // refresh.
            override fun onLoadMore(layout: RefreshLayout) {
                isRefreshing = false
                page++
                total?.let {
                    if (dataList.size < it) {
                        requestLiveList()
                    } else {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
        // The panel closes whether or not the network is up. Without a network, only a toast is
        // shown and the selection and filter stay unchanged.
        livePopAdapter.setOnItemClickListener(OnAdapterItemClickListener { _, _, position ->
            hideStatusPop()
            if (NetUtils.isNetworkAvailable(hostContext)) {
                statusItems.forEach { it.isCheck = false }
                statusItems[position].isCheck = true
                livePopAdapter.notifyDataSetChanged()
                liveListView?.post { liveListView?.scrollToPosition(0) }
                allLiveText?.text = statusItems[position].title
                setStatusFilter(statusItems[position].title)
                showLoading()
                // Goes through autoRefresh to onRefresh, so the new filter is requested from page
                // 1.
                refreshList()
            } else {
                ToastUtils.showToast("请检查网络")
            }
        })
        // Works like the status handler, but for the time filter.
        livePopTimeAdapter.setItemClickListener { _, _, position ->
            hideTimePop()
            if (NetUtils.isNetworkAvailable(hostContext)) {
                timeItems.forEach { it.isCheck = false }
                timeItems[position].isCheck = true
                livePopTimeAdapter.notifyDataSetChanged()
                liveListView?.post { liveListView?.scrollToPosition(0) }
                showLoading()
                allTimeText?.text = timeItems[position].time
                setTimeFilter(timeItems[position].time)
                refreshList()
            } else {
                ToastUtils.showToast("请检查网络")
            }
        }
        // Each header closes the other panel before toggling its own, so only one panel is open at
        // a time.
        liveLayout?.setOnClickListener {
            hideTimePop()
            if (statusPopLayout?.visibility == View.VISIBLE) {
                hideStatusPop()
            } else {
                showStatusPop()
            }
        }
        timeLayout?.setOnClickListener {
            hideStatusPop()
            if (timePopLayout?.visibility == View.VISIBLE) {
                hideTimePop()
            } else {
                showTimePop()
            }
        }
        // makeActive 1 means the session is booked, so the user is asked to confirm a cancel. Any
        // other value, including a null item, goes straight to handleLiveAppoint.
        liveListAdapter.setAppointListener {
            if (null != it && it.makeActive == 1) {
                showCancelDialog(it)
            } else {
                handleLiveAppoint(it)
            }
        }
    }

    /**
     * Stores a flag for outside callers; nothing in this class reads it.
     */
    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun isReady(): Boolean {
        return ready
    }

    /**
     * An open panel highlights its header text and shows the show_triangle icon; hiding restores
     * the default colour and hide_triangle.
     */
    private fun showTimePop() {
        timePopLayout?.visibility = View.VISIBLE
        allTimeText?.setTextColor(resources.getColor(R.color.rgbff5871))
        allTimeStatusIcon?.background = resources.getDrawable(R.mipmap.show_triangle)
    }

    fun hideTimePop() {
        timePopLayout?.visibility = View.GONE
        allTimeText?.setTextColor(resources.getColor(R.color.rgb333333))
        allTimeStatusIcon?.background = resources.getDrawable(R.mipmap.hide_triangle)

    }

    private fun showStatusPop() {
        statusPopLayout?.visibility = View.VISIBLE
        allLiveText?.setTextColor(resources.getColor(R.color.rgbff5871))
        liveTriangle?.background = resources.getDrawable(R.mipmap.show_triangle)
    }

    fun hideStatusPop() {
        statusPopLayout?.visibility = View.GONE
        allLiveText?.setTextColor(resources.getColor(R.color.rgb333333))
        liveTriangle?.background = resources.getDrawable(R.mipmap.hide_triangle)

    }

    /**
     * Once true, requestLiveList stops calling showLoading; only the retry tap on the error layout
     * sets it back to false.
     */
    private var requesting = false

    private var ready: Boolean = false
    /**
     * Only failures are handled here: spinners stop, the error view shows and the server message
     * is toasted. Successful data arrives through the pagedLiveCourses observer.
     */
    private fun requestLiveList() {
        if (!requesting) {
            requesting = true
            showLoading()
        }
        viewModel.loadPagedLiveCourses(
            page, pageSize,
            statusFilter,
            timeFilter
        ) { _, response ->
            dismissLoading()
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            showErrorView()
            ToastUtils.showToast(response?.msg)
        }
    }

    /**
     * Toggles a booking. A null item returns at once; a logged-out user or a null or false
     * canWatchFlag gets a dialog and no request is sent.
     */
    private fun handleLiveAppoint(it: DataBean?) {
        if (it == null) return
        if (!isLoggedIn()) {
            showLoginRequiredDialog()
            return
        }
        if (it.canWatchFlag != true) {
            showNotPurchasedDialog()
            return
        }

        // The new state is the opposite of the current one: makeActive 0 books (status 1) and 1
        // cancels (status 0).
        val status = if (it.makeActive == 0) 1 else 0

        viewModel.updateSessionStatus(it.sessionId, status, object : BaseObserver<Any>() {
            override fun onFailure(e: Throwable?, bean: ResponseBean<Any>?) {
                // For the immediate-start code, the message is toasted and the response data is
                // posted on EventBus.
                if (bean?.code == ResponseBean.LIVE_START_IMMEDIATELY) {
                    ToastUtils.showToast(bean.msg)
                    EventBus.getDefault().post(bean.data)
                } else ToastUtils.showToast(bean?.msg)
            }

            override fun onSuccess(bean: Any?) {
                // Only a new booking shows the start-time dialog; a cancel shows nothing.
                if (status == 1) {
                    val startTime =
                        String.format(resources.getString(R.string.text_live_time), it.planStartTime)
                    showAppointDialog(startTime)
                }
                // Posts the new state so that the matching row can be updated, for example through
                // onLiveAppointEvent.
                EventBus.getDefault().post(LiveAppointBean().apply {
                    makeActive = status
                    sessionId = it.sessionId
                    planStartTime = it.planStartTime
                })
            }

        })
    }

    /**
     * The right button opens the login selection route.
     */
    private fun showLoginRequiredDialog() {
        CommonTipsDialog.Builder().setTitleRes(R.string.text_live_appoint_need_login)
            .setLeftButtonText(resources.getString(R.string.confirm))
            .setRightButtonText(resources.getString(R.string.text_login_immediately))
            .setRightButtonListener { _, _ ->
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }.build().show(
                parentFragmentManager,
                LiveListFragment::class.java.simpleName
            )
    }

    private fun showNotPurchasedDialog() {
        // The empty left text leaves only the confirm button meaningful.
        CommonTipsDialog.Builder().setTitleRes(R.string.text_live_appoint_not_buy)
            .setRightButtonText(resources.getString(R.string.confirm)).setLeftButtonText("").build()
            .show(parentFragmentManager, LiveListFragment::class.java.simpleName)
    }

    private fun showAppointDialog(startTime: String) {
        LiveAppointDialog.Builder().setLiveTime(startTime).build()
            .show(parentFragmentManager, LiveListFragment::class.java.simpleName)
    }

    /**
     * Confirming calls handleLiveAppoint with a booked item, so status becomes 0 and the booking
     * is cancelled.
     */
    private fun showCancelDialog(item: DataBean) {
        CommonTipsDialog.Builder().setTitleRes(R.string.text_cancel_appointment_tip)
            .setLeftButtonText(resources.getString(R.string.cancel))
            .setRightButtonText(resources.getString(R.string.confirm))
            .setRightButtonListener { _, _ ->
                handleLiveAppoint(item)
            }.build()
            .show(parentFragmentManager, LiveListFragment::class.java.simpleName)
    }

    /**
     * Updates makeActive on the first adapter item whose sessionId matches and redraws that row.
     * Nothing changes if the adapter is empty or no item matches.
     */
    fun onLiveAppointEvent(liveAppointEvent: LiveAppointBean) {
        liveListAdapter.takeIf { it.data.isNotEmpty() }
            ?.run {
                for ((index, item) in this.data.withIndex()) {
                    // 找到与传入参数 sessionId 相同的项，并进行操作
                    if (item.sessionId == liveAppointEvent.sessionId) {
                        item.makeActive = liveAppointEvent.makeActive
                        this.setData(index, item)
                        break
                    }
                }
            }
    }

    /**
     * Does nothing while the fragment has no context. Otherwise it reloads from page 1 when online
     * and shows the error view when offline.
     */
    fun reloadOnNetworkChange() {
        if (context != null) {
            if (NetUtils.isNetworkAvailable(context!!)) {
                liveListView?.post { liveListView?.scrollToPosition(0) }
                refreshList()
            } else {
                showErrorView()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showErrorView() {
        // Returns early while detached, because the lines below read resources and hostContext.
        if (context == null) {
            return
        }
        dismissLoading()
        noContentLayout?.visibility = View.GONE
        failNetLayout?.visibility = View.VISIBLE
        refreshLayout?.visibility = View.GONE
        // With a network, the failure is treated as a server error; without one, the network-error
        // icon and refresh text are shown.
        if (NetUtils.isNetworkAvailable(hostContext)) {
            errorLabel?.text = resources.getString(R.string.fail_net)
            errorIcon?.setImageResource(R.mipmap.icon_server_error)
        } else {
            errorIcon?.setImageResource(R.mipmap.icon_network_error)
            errorLabel?.text = resources.getString(R.string.fail_net_refresh)
        }
    }

    /**
     * The content, empty and error views are shown one at a time; each of these methods shows one
     * and hides the other two.
     */
    private fun showContentView() {
        noContentLayout?.visibility = View.GONE
        failNetLayout?.visibility = View.GONE
        refreshLayout?.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        noContentLayout?.visibility = View.VISIBLE
        failNetLayout?.visibility = View.GONE
        refreshLayout?.visibility = View.GONE
        noContentImage?.setImageResource(R.mipmap.study_empty)
    }

    /**
     * All reloads pass through here, so onRefresh always resets page, isRefreshing and load more
     * first.
     */
    fun refreshList() {
        refreshLayout?.autoRefresh()
    }
}
