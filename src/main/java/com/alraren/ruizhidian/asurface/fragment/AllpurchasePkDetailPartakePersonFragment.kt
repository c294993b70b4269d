/*
 * Shows a paged list of participants for one goods id, loading 20 at a time through the view model
 * and appending pages as the user scrolls. initView binds the views, sets up the refresh layout
 * for load-more only, and subscribes to two LiveData streams. onLoadingInit then sends the first
 * request. pageIndex is shared state: onLoadMore raises it before each request, the list handler
 * uses it to choose between replacing and appending, and the error handler steps it back.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkDetailPartakeAdapter
import com.alraren.ruizhidian.bean.PkStudentBean
import com.alraren.ruizhidian.bean.PkStudentListBean
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.refresh.FooterView
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class AllpurchasePkDetailPartakePersonFragment : BaseLoadFragment(), OnLoadMoreListener {
    private lateinit var partakePersonRv: RecyclerView
    private lateinit var noDataView: NestedScrollView
    private lateinit var refreshLayout: CustomSmartRefreshLayout
    private lateinit var studentSizeText: TextView
    private var partakeAdapter: AllpurchasePkDetailPartakeAdapter? = null

    /**
     * Stays 0 when the "goods_id" argument is absent; it is read in initView.
     */
    private var goodsId: Long = 0L

    private val viewModel: AllPurchasePkViewModel by viewModels()

    /**
     * Counts from 1. It is advanced before each load-more request and reduced again on failure.
     */
    private var pageIndex = 1
    private val pageSize = 20

    private fun requestData() {
        viewModel.fetchStudentList(goodsId, pageIndex, pageSize)
    }

    private fun observeViewModel() {
        viewModel.getStudentList().observe(this) { handleStudentList(it) }
        viewModel.getStudentListResponse().observe(this) { handleRequestError(it) }
    }

    private fun handleStudentList(bean: PkStudentListBean?) {
        // Runs first on every result so the footer leaves its loading state, whether or not data
        // came back.
        refreshLayout.finishLoadMore()
        if (bean == null || bean.list.isNullOrEmpty()) {
            // An empty first page means there are no participants at all, while an empty later
            // page (for example page 3 after two full pages) means the list has ended.
            if (pageIndex == 1) showEmptyView() else refreshLayout.setNoMoreData(true)
            return
        }
        // Turned back on here because refreshData switches load-more off until page one arrives.
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setNoMoreData(false)
        showListView()
        // Page 1 replaces the adapter contents and the header count; later pages are appended.
        if (pageIndex == 1) {
            studentSizeText.text = String.format(getString(R.string.text_pk_partake_person), bean.total)
            partakeAdapter?.setData(bean.list)
            partakePersonRv.scrollToPosition(0)
        } else {
            partakeAdapter?.addData(bean.list)
        }
    }

    private fun handleRequestError(bean: ResponseBean<*>?) {
        refreshLayout.finishLoadMore()
        // If a later page fails, the index goes back, for example from 3 to 2, so the next
        // onLoadMore asks for page 3 again.
        if (pageIndex == 1) showEmptyView() else pageIndex -= 1
    }

    private fun showListView() {
        noDataView.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        noDataView.visibility = View.VISIBLE
        refreshLayout.visibility = View.GONE
        studentSizeText.text = String.format(getString(R.string.text_pk_partake_person), 0)
    }

    override fun initView(view: View?) {
        view?.let {
            // Throws if the fragment has no arguments bundle.
            goodsId = arguments!!.getLong("goods_id", 0)
            partakePersonRv = it.findViewById(R.id.rv_partake_person)
            studentSizeText = it.findViewById(R.id.tv_student_size)
            noDataView = it.findViewById(R.id.pk_category_nodata)
            refreshLayout = it.findViewById(R.id.refreshLayout)
            refreshLayout.setEnableAutoLoadMore(true)
            refreshLayout.setEnablePureScrollMode(false)
            // Pull-to-refresh is off, so reloading from the start goes through refreshData.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setRefreshFooter(FooterView(activity))
            refreshLayout.setOnLoadMoreListener(this)
            partakeAdapter = AllpurchasePkDetailPartakeAdapter(it.context, arrayListOf<PkStudentBean>())
            partakePersonRv.adapter = partakeAdapter
            observeViewModel()
        }
    }

    override fun onLoadingInit() {
        requestData()
    }

    fun refreshData() {
        pageIndex = 1
        requestData()
        // Keeps load-more from firing while page one is still pending.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pk_partake_person
    }

    /**
     * Called when the footer is reached; auto load-more is enabled in initView.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        requestData()
    }
}
