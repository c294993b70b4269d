/*
 * Shows a paged list of course evaluations for one goods id, ordered by newest or hottest.
 * initView reads the id from the arguments, wires up the views and the EventBus subscription,
 * observes two LiveData streams from CourseEvaluateViewModel and requests page 1. Switching the
 * radio group reloads from page 1, and the footer asks for the next page. Each reply lands in
 * onListLoaded or onLoadError, which use the shared page counter to choose between replacing the
 * rows, appending them, or showing the empty or error view. EventBus events either queue a reload
 * for onResume or update upvote and forward counts on matching rows in place.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CourseEvaluateAdapter
import com.alraren.ruizhidian.bean.CourseEvaluateBean
import com.alraren.ruizhidian.bean.CourseEvaluateListBean
import com.alraren.ruizhidian.bean.event.CommitCourseEvaluateEvent
import com.alraren.ruizhidian.bean.event.CourseEvaluateStatusEvent
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.view.FailView
import com.alraren.ruizhidian.view.refresh.FooterView
import com.alraren.ruizhidian.viewModel.CourseEvaluateViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseEvaluateFragment : BaseLoadFragment(), FailView.OnNetErrorClickListener, OnLoadMoreListener {

    private var type = 0 //最新:0,最热:1
    private var goodsId: String? = ""

    /**
     * 1-based page sent to the view model, shared by every load path; onListLoaded and onLoadError
     * treat page == 1 as a fresh list and any higher page as load-more.
     */
    private var page = 1
    private var pageSize = 20

    // 为true时在onResume中重新加载
    private var pendingRefresh = false

    // 界面是否可见
    private var visible = false

    private val evaluateViewModel: CourseEvaluateViewModel by viewModels()

    private lateinit var adapter: CourseEvaluateAdapter

    private lateinit var recyclerView: RecyclerView

    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var title: TextView

    private lateinit var noDataView: NestedScrollView
    private lateinit var netFailView: FailView
    private lateinit var failViewScroll: NestedScrollView

    companion object {
        /**
         * The id is stored under "goods_id" for initView to read back; if the arguments lack it,
         * goodsId becomes null and loadData replaces it with "".
         */
        fun newInstance(goodsId: String) = CourseEvaluateFragment().apply {
            arguments = Bundle().apply {
                putString("goods_id", goodsId)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_course_evaluate

    override fun initView(view: View?) {
        view ?: return
        this.goodsId = arguments?.getString("goods_id")


        // Paired with the unregister in onDestroyView, so events only reach this fragment while
        // its view exists.
        EventBus.getDefault().register(this)

        title = view.findViewById(R.id.tv_courseevaluate_title)
        val radioGroup = view.findViewById<RadioGroup>(R.id.rg_courseevaluate_group)
        recyclerView = view.findViewById(R.id.rv_courseevaluate)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        refreshLayout.setEnableAutoLoadMore(true)
        // Pull-to-refresh is off, so the footer is the only gesture that loads; full reloads come
        // from the radio group, retry or onResume.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnablePureScrollMode(false)
        refreshLayout.setRefreshFooter(FooterView(activity))


        noDataView = view.findViewById<NestedScrollView>(R.id.no_data_rl)
        netFailView = view.findViewById<FailView>(R.id.layout_net_fail)
        netFailView.setBgColor(resources.getColor(R.color.white)!!)
        failViewScroll = view.findViewById<NestedScrollView>(R.id.nsv_fail_view)


        val allData = arrayListOf<CourseEvaluateBean>()
        adapter = CourseEvaluateAdapter(hostContext, allData)
        recyclerView.adapter = adapter
        adapter.setViewModel(evaluateViewModel)

        radioGroup.setOnCheckedChangeListener { radio, checkId ->
            when (checkId) {
                R.id.rb_courseevaluate_new -> {
                    //最新
                    reload(0)
                }
                R.id.rb_courseevaluate_hot -> {
                    //最热
                    reload(1)
                }
            }
        }

        refreshLayout.setOnLoadMoreListener(this)
        //监听列表数据
        observeViewModel()

        //获取首页数据
        type = 0
        page = 1

        // The first load skips showLoading, unlike reload.
        loadData(type)
    }

    private fun reload(index: Int) {
        showLoading()
        page = 1
        loadData(index)
    }

    private fun loadData(index: Int) {
        this.type = index
        // Replacing null with "" keeps the !! on the next line from throwing.
        if (goodsId.isNullOrEmpty()) {
            goodsId = ""
        }
        evaluateViewModel.loadEvaluations(goodsId!!, type, page, pageSize)
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop once the view is destroyed; every
        // emission of the second stream is handled as a failure.
        evaluateViewModel.courseEvaluateList.observe(viewLifecycleOwner) { data ->
            onListLoaded(data)
        }
        evaluateViewModel.courseEvaluateListResponse.observe(viewLifecycleOwner) { res ->
            onLoadError(res)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitCourseEvaluateEvent(event: CommitCourseEvaluateEvent) {
        // This only sets a flag; the list reloads in onResume, once the user is back on this
        // screen.
        pendingRefresh = true
    }

    /**
     * 笔记状态改变时发出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseEvaluateStatusEvent(event: CourseEvaluateStatusEvent) {
        // Type 0 copies hasUpvote and upvoteNum from the event's bean, and type 1 adds one share;
        // the type 0 branch always returns, so it never reaches the type 1 check.
        when (event.type) {
            0 -> {

                if (visible)
                // 当界面可见的时候不更新，不可见的时候更新
                    return
                // index follows the position for notifyItemChanged; a match on the third row gives
                // notifyItemChanged(2). The loop returns at the first noteId match, so any later
                // duplicates stay unchanged.
                var index = 0
                adapter.data.forEach {
                    if (it.noteId == event.noteId) {
                        it.hasUpvote = event.getmEvaluateBean().hasUpvote
                        it.upvoteNum = event.getmEvaluateBean().upvoteNum
                        adapter.notifyItemChanged(index)
                        return

                    }
                    index++
                }
                return
            }
        }

        //----分享
        if (event.type == 1) {
            var index = 0
            adapter.data.forEach {
                if (it.noteId == event.noteId) {
                    // The count goes up by one per event instead of being taken from the event's
                    // data.
                    it.forwardNum = it.forwardNum + 1
                    adapter.notifyItemChanged(index)
                    return

                }
                index++
            }
        }
    }


    private fun onListLoaded(evaluateListBean: CourseEvaluateListBean?) {
        dismissLoading()
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        //数据展示
        if (evaluateListBean?.list.isNullOrEmpty()) {
            if (page == 1) {
                //首页请求数据为空
                if (evaluateListBean == null) {
                    title.text = "共0条课程评价"
                } else {
                    title.text = "共${evaluateListBean.total}条课程评价"
                }
                showNoData()
            } else {
                // An empty later page means the end was reached, so the footer stops offering
                // load-more until a non-empty reply resets it.
                refreshLayout.setNoMoreData(true)
            }
        } else {
            showContent()
            refreshLayout.setNoMoreData(false)
            //评论返回
            if (page == 1) {
                // Page 1 replaces all rows and scrolls to the top; later pages are appended.
                title.text = "共${evaluateListBean?.total}条课程评价"
                adapter.setData(evaluateListBean?.list)
                recyclerView.scrollToPosition(0)
            } else {
                adapter.addData(evaluateListBean?.list)
            }
        }
    }

    private fun onLoadError(res: ResponseBean<*>?) {
        dismissLoading()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        //加载失败
        if (page == 1) {
            // Only a first-page failure shows the error view. A failed load-more rolls page back
            // instead: going from 2 to 3 and failing returns page to 2, so the next onLoadMore
            // requests 3 again.
            showNetError()
        } else {
            // 不是第一页的时候，就是加载更多，应该允许再次加载，所以这里需要减1
            page--
        }
    }

    /**
     * Hides the empty and error views behind the list.
     */
    private fun showContent() {
        refreshLayout.visibility = View.VISIBLE
        noDataView.visibility = View.GONE
        failViewScroll.visibility = View.GONE
        netFailView.visibility = View.GONE
    }

    /**
     * Leaves noDataView as it is, and passes this fragment so the error view's retry calls
     * onRetry.
     */
    private fun showNetError() {
        failViewScroll.visibility = View.VISIBLE
        netFailView.visibility = View.VISIBLE
        netFailView.showNetworkError(this)
        refreshLayout.visibility = View.GONE
    }

    private fun showNoData() {
        noDataView.visibility = View.VISIBLE
        failViewScroll.visibility = View.GONE
        netFailView.visibility = View.GONE
        refreshLayout.visibility = View.GONE
    }

    /**
     * Repeats the current type and page without resetting page; after a first-page failure page is
     * still 1.
     */
    override fun onRetry() {
        loadData(type)
    }

    /**
     * page is raised before the request; onLoadError undoes this if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun onPause() {
        super.onPause()

        // While paused, status events are applied to rows directly, since visible is false.
        visible = false
    }

    override fun onResume() {
        super.onResume()

        visible = true
        // Clearing the flag after reload means one queued commit event triggers exactly one reload
        // on return.
        if (pendingRefresh) {
            reload(type)
            pendingRefresh = false
        }

    }
}
