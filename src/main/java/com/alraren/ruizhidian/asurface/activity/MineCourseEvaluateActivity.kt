/*
 * Lists the user's own course evaluations page by page, with pull-to-refresh off and automatic
 * load-more on. Requests go through CourseEvaluateViewModel. Its list LiveData feeds
 * onEvaluateListLoaded, which replaces or appends rows depending on pageIndex. Its response
 * LiveData feeds onResponseReceived, which shows the fail view or rolls back the page. pageIndex
 * is shared state: load-more advances it before a request and a failed later page steps it back.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy so that forward
 * counts can be updated in place.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.MineCourseEvaluateAdapter
import com.alraren.ruizhidian.bean.MineCourseEvaluateBean
import com.alraren.ruizhidian.bean.MineCourseEvaluateListBean
import com.alraren.ruizhidian.bean.event.CourseEvaluateStatusEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.viewModel.CourseEvaluateViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineCourseEvaluateActivity : BaseActivity(), OnRefreshLoadMoreListener {
    private var adapter: MineCourseEvaluateAdapter? = null
    private lateinit var evaluateList: RecyclerView
    private lateinit var titleTv: TextView
    private lateinit var noDataRl: RelativeLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Stored by loadEvaluates so that refresh and load-more repeat the same type; starts at 0.
     */
    private var evaluateType = 0
    private val viewModel: CourseEvaluateViewModel by viewModels()
    /**
     * Counts from 1; page 1 makes results replace the list rather than append to it.
     */
    private var pageIndex = 1
    private var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_course_evaluate)
        initView()
        observeViewModel()
        retryOnNetwork()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setTitleBackground(R.color.white)
        titleLayout.setTvTitle("我的课程评价")
        evaluateList = findViewById(R.id.rv_mine_courseevaluate)
        titleTv = findViewById(R.id.tv_courseevaluate_title)
        noDataRl = findViewById(R.id.no_data_rl)
        refreshLayout = findViewById(R.id.refreshLayout)
        // With refresh off, further pages come only from load-more, which fires automatically near
        // the end of the list.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setOnRefreshLoadMoreListener(this)
        val list = arrayListOf<MineCourseEvaluateBean>()
        adapter = MineCourseEvaluateAdapter(this, list)
        evaluateList.adapter = adapter
        adapter?.setViewModel(viewModel)
    }

    private fun observeViewModel() {
        viewModel.mineEvaluationList.observe(this) { bean ->
            onEvaluateListLoaded(this, bean)
        }
        viewModel.mineEvaluationListResponse.observe(this) { bean ->
            onResponseReceived(this, bean)
        }
    }

    /**
     * Records the type first so later page requests reuse it; pageIndex is read as it currently
     * stands, so callers set it before calling.
     */
    private fun loadEvaluates(evaluateType: Int) {
        this.evaluateType = evaluateType
        viewModel.loadMineEvaluations(this.evaluateType, pageIndex, pageSize)
    }

    override fun loadData() {
        showLoadingDialog()
        loadEvaluates(evaluateType)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadEvaluates(evaluateType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request; if that page fails, onResponseReceived steps it back so the
        // next load-more asks for the same page again.
        pageIndex++
        loadEvaluates(evaluateType)
    }

    private fun toggleNoData(isNoData: Boolean) {
        if (isNoData) {
            noDataRl.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
        } else {
            noDataRl.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseEvaluateStatusEvent(event: CourseEvaluateStatusEvent) {
        // Type 1 adds one to forwardNum of the first row whose noteId matches and redraws only
        // that row. Because forEachIndexed is inline, the return leaves the whole method and later
        // rows are not checked. Other types are ignored.
        if (event.type == 1) {
            adapter!!.data.forEachIndexed { index, item ->
                if (item.noteId == event.noteId) {
                    item.forwardNum = item.forwardNum!! + 1
                    adapter!!.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineCourseEvaluateActivity::class.java))
        }

        private fun onEvaluateListLoaded(activity: MineCourseEvaluateActivity, it: MineCourseEvaluateListBean?) {
            // Every loading indicator is closed first, whatever the result.
            activity.dismissLoading()
            activity.refreshLayout.finishLoadMore()
            activity.refreshLayout.finishRefresh()
            // An empty or null first page sets the title from total, or from 0 when the bean
            // itself is null, and shows the no-data view. An empty later page only marks the end
            // of the data.
            if (it?.list.isNullOrEmpty()) {
                if (activity.pageIndex == 1) {
                    // 显示无数据
                    if (it == null) {
                        activity.titleTv.text = "已发布${0}条课程评价"
                    } else {
                        activity.titleTv.text = "已发布${it.total}条课程评价"
                    }
                    activity.toggleNoData(true)
                } else {
                    activity.refreshLayout.setNoMoreData(true)
                }
                return
            }
            activity.toggleNoData(false)
            activity.refreshLayout.setNoMoreData(false)
            // Page 1 replaces the rows and scrolls back to the top, while later pages append; a
            // total of 12 gives the title 已发布12条课程评价.
            if (activity.pageIndex == 1) {
                activity.titleTv.text = "已发布${it!!.total}条课程评价"
                activity.adapter?.setData(it.list)
                activity.evaluateList.scrollToPosition(0)
            } else {
                activity.adapter?.addData(it!!.list)
            }
        }

        /**
         * On page 1 there are no rows to keep, so the fail view is shown. On a later page the
         * loaded rows stay and pageIndex is decremented; a failed page 3 leaves it at 2, and the
         * next load-more requests page 3 again.
         */
        private fun onResponseReceived(activity: MineCourseEvaluateActivity, responseBean: ResponseBean<*>?) {
            activity.dismissLoading()
            activity.refreshLayout.finishRefresh()
            activity.refreshLayout.finishLoadMore()
            if (activity.pageIndex == 1) {
                activity.setFailViewVisible(true)
            } else {
                activity.pageIndex--
            }
        }

    }
}
