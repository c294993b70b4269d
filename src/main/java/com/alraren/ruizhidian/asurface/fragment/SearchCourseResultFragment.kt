/*
 * Pages course search results for a keyword. refreshData clears the screen, resets page to 1 and
 * requests the first page. onLoadMore raises page and requests the next one. Results, errors and
 * search history come back through SearchCourseViewModel LiveData. Handlers either fill the list
 * or switch to a no-data panel that offers history words as other searches. The shared page
 * counter is rolled back when a page comes back empty or fails, so the next load-more asks for the
 * same page. Tapping a word hands it to the activity's setKeyword.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity
import com.alraren.ruizhidian.asurface.adapter.CourseSearchResultAdapter
import com.alraren.ruizhidian.bean.CourseSearchResultBean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.view.FlowTvLayout
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.refresh.FooterView
import com.alraren.ruizhidian.viewModel.SearchCourseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class SearchCourseResultFragment : BaseFragment(), OnLoadMoreListener {

    lateinit var mSearchCourseNoDataSv: ScrollView

    lateinit var mOtherSearchFlow: FlowTvLayout

    lateinit var adapter: CourseSearchResultAdapter

    lateinit var mRecycleView: RecyclerView

    lateinit var mRefreshLayout: CustomSmartRefreshLayout

    lateinit var mResultCountTv: TextView

    lateinit var mOtherSearchLl: LinearLayout

    lateinit var mTryChangeWordTv: TextView

    private val viewModel: SearchCourseViewModel by viewModels()

    /**
     * 1-based page number of the last page requested.
     */
    private var page = 1

    private var pageSize = 25

    private var keyword = ""

    /**
     * count is the server's total, not the number of rows loaded so far.
     */
    private fun showResultCount(count: Int) {
        mSearchCourseNoDataSv.visibility = View.GONE
        mRefreshLayout.visibility = View.VISIBLE

        mResultCountTv.visibility = View.VISIBLE
        mResultCountTv.text = String.format(resources.getString(R.string.text_search_course_count), count)
    }

    /**
     * Hides the other-search row until loadSearchHistory answers through searchHistory or
     * historyError.
     */
    private fun showNoResults() {
        mSearchCourseNoDataSv.visibility = View.VISIBLE
        mRefreshLayout.visibility = View.GONE
        mResultCountTv.visibility = View.VISIBLE
        mOtherSearchLl.visibility = View.GONE
        mResultCountTv.text = String.format(resources.getString(R.string.text_search_course_count), 0)
        viewModel.loadSearchHistory()
    }

    private fun onFlowItemClick(view: TextView) {
        (activity as SearchCourseActivity).setKeyword(view.text.toString())
    }

    /**
     * Clearing the adapter and setting page to 1 before the request makes handleResult replace the
     * data rather than append to it.
     */
    private fun refreshData() {
        clearResults()
        page = 1
        viewModel.searchCourses(keyword, page, pageSize)
    }

    private fun clearResults() {
        mSearchCourseNoDataSv.visibility = View.GONE
        mResultCountTv.visibility = View.GONE
        mRefreshLayout.visibility = View.GONE
        mOtherSearchFlow.removeAllViews()
        adapter.clearData()
    }

    /**
     * Each lambda parameter named page holds a ResponseBean, not the page counter.
     */
    private fun observeViewModel() {
        viewModel.searchHistory.observe(this) { list ->
            updateOtherSearchList(list)
        }
        viewModel.courseSearchResult.observe(this) { page ->
            handleResult(page)
        }
        viewModel.searchError.observe(this) { page ->
            handleError(page)
        }
        viewModel.historyError.observe(this) { page ->
            hideOtherSearch(page)
        }
    }

    private fun updateOtherSearchList(list: List<String>?) {
        if (list != null && list.isNotEmpty()) {
            mOtherSearchLl.visibility = View.VISIBLE
            mOtherSearchFlow.setTexts(list)
        } else {
            mOtherSearchLl.visibility = View.GONE
        }
    }

    /**
     * The loading footer is stopped before the hidden check, so it never stays spinning. The
     * parameter shadows the field, hence this.page.
     */
    private fun handleResult(page: ResponseBean<CourseSearchResultBean>?) {
        mRefreshLayout.finishLoadMore()
        if (isHidden) return
        val data = page?.data
        val list = data?.list
        if (data != null && list != null && list.isNotEmpty()) {
            if (this.page == 1) {
                adapter.setData(list)
            } else {
                adapter.addData(list)
            }
            // With pageSize 25 and total 60, the loads reach 25, 50 and then 60 items, and only at
            // 60 is no-more-data set.
            mRefreshLayout.setNoMoreData(adapter.itemCount == data.total)
            showResultCount(data.total)
        } else {
            if (this.page == 1) {
                // For the QUERYEMPTY code, the server message replaces the try-another-word text.
                if (page?.code == ResponseBean.QUERYEMPTY) {
                    mTryChangeWordTv.text = page.msg
                }
                showNoResults()
            } else {
                // An empty later page is undone, so the counter matches the pages actually loaded.
                this.page--
                mRefreshLayout.setNoMoreData(true)
            }
        }
    }

    /**
     * If rows are already shown, they are kept and the failed page is undone. A failure with
     * nothing shown counts as no results.
     */
    private fun handleError(page: ResponseBean<*>?) {
        if (adapter.itemCount > 0) {
            mRefreshLayout.finishLoadMore()
            this.page--
        } else {
            showNoResults()
        }
    }

    private fun hideOtherSearch(page: ResponseBean<*>?) {
        mOtherSearchLl.visibility = View.GONE
    }

    /**
     * When not visible, the keyword is only stored; initView or becoming visible runs the search.
     */
    fun setKeyword(key: String) {
        keyword = key
        if (isVisible) {
            refreshData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_course_result
    }

    override fun initView(view: View?) {
        mSearchCourseNoDataSv = view!!.findViewById(R.id.searchCourseNoDataSv)
        mOtherSearchFlow = view.findViewById(R.id.otherSearchFlow)
        mRecycleView = view.findViewById(R.id.recycleView)
        mRefreshLayout = view.findViewById(R.id.refreshLayout)
        mResultCountTv = view.findViewById(R.id.resultCountTv)
        mOtherSearchLl = view.findViewById(R.id.otherSearchLl)
        mTryChangeWordTv = view.findViewById(R.id.tryChangeWordTv)
        //刷新相关
        mRefreshLayout.setEnablePureScrollMode(false)
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setRefreshFooter(FooterView(hostContext))
        mOtherSearchFlow.setOnFlowItemClickListener { view ->
            onFlowItemClick(view)
        }
        adapter = CourseSearchResultAdapter(hostContext, mutableListOf())
        mRecycleView.adapter = adapter
        observeViewModel()
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.searchCourses(keyword, page, pageSize)
    }

    /**
     * Hiding empties the list without resetting page; refreshData resets it when the fragment is
     * shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            adapter.clearData()
        } else {
            refreshData()
        }
    }
}
