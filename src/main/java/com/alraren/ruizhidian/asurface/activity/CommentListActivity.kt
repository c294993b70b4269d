/*
 * Shows a paged, pull-to-refresh list of comments for the one goods id passed in the launching
 * intent, and opens a detail screen when a row that has a control id is tapped. onCreate reads the
 * id, binds the adapter to the shared comments list, subscribes to the view model's two LiveData
 * streams, then requests page 1. The refresh and load-more listeners set page and isRefresh before
 * calling loadComments, and onLoadSuccess uses isRefresh to choose between replacing and appending
 * rows. Load errors hide the list and, like a missing network, register a retry handler that
 * reloads the current page.
 */
package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CommentListAdapter
import com.alraren.ruizhidian.bean.CommenListItemBean
import com.alraren.ruizhidian.bean.CommentListBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.viewModel.CommentListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 打开评点列表时，传入商品id参数
 *
 */
class CommentListActivity : BaseActivity() {

    private val adapterLazy = lazy { CommentListAdapter() }
    /**
     * One-based page index: refresh resets it to 1, and load-more increments it before the request
     * is made.
     */
    private var page: Int = 1 // 当前是第几页
    private var isRefresh = true // 当前是否是下拉刷新
    private val pageSize = 10 // 每一页返回多少条数据
    private var goodsId: String? = null // 商品id
    private var recyclerView: RecyclerView? = null

    /**
     * Server-reported row count, null until the first successful load; load-more compares the held
     * rows against it.
     */
    private var total: Int? = null
    /**
     * The single list handed to the adapter, so click positions index into it directly.
     */
    private val comments = mutableListOf<CommenListItemBean>()
    private var refreshLayout: CustomSmartRefreshLayout? = null
    /**
     * Guards only the loading dialog: once it is true, later loads skip the dialog, and only
     * resetAndReload clears it.
     */
    private var isLoading = false // 是否正在加载

    private val viewModelLazy = viewModels<CommentListViewModel>()
    private val adapter get() = adapterLazy.value
    private val viewModel get() = viewModelLazy.value

    companion object {
        /**
         * The "goodsId" extra key must match the one readGoodsId reads back.
         */
        fun start(context: Context, goodsId: String) {
            val intent = Intent(context, CommentListActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_list)
        refreshContent()
        readGoodsId()
        initView()
        setupRecyclerView()
        observeViewModel()
        loadFirstPage()
        setListeners()

    }

    fun setListeners() {

        // Rows whose studyPaperControlId is null ignore the tap.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            comments[i].let {
                it.studyPaperControlId?.let { studyPaperControlId ->

                    CommentDetailsActivity.start(this, studyPaperControlId)
                }

            }


        }

        refreshLayout?.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the no-more-data footer state so that load-more works again after an
                // earlier load reached the end.
                refreshLayout.setNoMoreData(false)
                isRefresh = true
                page = 1
                loadComments()
            }

            override fun onLoadMore(refresh: RefreshLayout) {

                isRefresh = false
                // Example with total 25 and pageSize 10: after page 2, 20 < 25, so page 3 is
                // requested; after that, 25 is not < 25, so the footer shows no more data.
                page++
                total?.let {
                    // Load more only while fewer rows are held than the server total; while total
                    // is still null, the next page is requested anyway.
                    if (comments.size < it) {
                        loadComments()
                    } else {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                } ?: loadComments()

            }
        })

    }

    fun readGoodsId() {

        intent?.let {

            goodsId = it.getStringExtra("goodsId")

        }
    }


    fun initView() {

        titleLayout.setTvTitle("点评列表")
        recyclerView = findViewById(R.id.comment_list_rv)

        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout?.let {
            it.setFooterNoDataText("我是有底线的")
            it.setEnableRefresh(true)
        }


    }


    private fun setupRecyclerView() {
        adapter.setList(comments)

        recyclerView?.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun observeViewModel() {

        viewModel.listResponse.observe(this) {
            onLoadError(it)
        }
        viewModel.listData.observe(this) {
            onLoadSuccess(it)
        }


    }

    fun loadFirstPage() {

        loadComments()

    }

     fun loadComments() {
        if (NetUtils.isNetworkAvailable(this)) {
            if (!isLoading) {
                isLoading = true
                showLoadingDialog()
            }
            // A null goods id ends the call here, and no request is sent.
            viewModel.loadList(pageSize, page, goodsId ?: return)
        } else {
            // With no network, no request is sent; the retry handler calls this method again.
            scheduleRetry()
        }

    }


    /**
     * Handles the listData stream: it stops both the refresh and load-more animations, then
     * records total on every non-null result.
     */
    private fun onLoadSuccess(bean: CommentListBean?) {
        refreshContent()
        dismissLoading()
        refreshLayout?.visibility = View.VISIBLE
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        bean?.let {
            total = it.total
            bean.list?.let { list ->
                if (list.isEmpty()) {
                    // An empty or missing list shows the default no-content view and leaves
                    // comments unchanged.
                    showDefaultNoContent()
                } else {
                    // A refresh replaces the held rows, while load-more appends the new page to
                    // them.
                    if (isRefresh)
                        comments.clear()
                    comments.addAll(list)
                    adapter.setList(comments)
                }
            } ?: showDefaultNoContent()
        } ?: showDefaultNoContent()


    }

    @SuppressLint("SetTextI18n")
    private fun hideAndScheduleRetry() {
        refreshLayout?.visibility = View.GONE
        scheduleRetry()
    }

    private fun scheduleRetry() {
        setNetErrorListener {

            // Clears isLoading before reloading, so the retry shows the loading dialog again.
            resetAndReload()

        }
    }

    private fun resetAndReload() {
        isLoading = false
        loadComments()
    }


    /**
     * Handles the listResponse stream as a failure: it ends both animations, hides the list,
     * registers a retry, and toasts the server message.
     */
    private fun onLoadError(bean: ResponseBean<CommentListBean>?) {
        dismissLoading()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()

        hideAndScheduleRetry()
        ToastUtils.showToast(bean?.msg)
    }
}
