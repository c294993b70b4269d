/*
 * Shows a paged, searchable list of topics inside a pull-to-refresh layout and opens a tapped
 * topic's URL in a web view. initView looks up the views, then installs the adapter, starts
 * observing the view model's topicList LiveData and binds the listeners, in that order. Refresh,
 * load-more, search taps and filterBySubjectId all set pageNum, searchText, subjectId and the
 * refreshing flag, then lead to requestTopicList, which asks the view model for one page. Results
 * arrive through the observer in onTopicsLoaded, which replaces or appends to topicList. Failures
 * come back through the request's error callback and switch the screen to the error layout.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.LiveCourseActivity
import com.alraren.ruizhidian.asurface.adapter.TopicsListFragmentAdapter
import com.alraren.ruizhidian.bean.TopicItemBean
import com.alraren.ruizhidian.bean.TopicListBean
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.viewModel.TopicsListFragmentViewModel
import com.alraren.ruizhidian.web.WebViewLauncher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TopicsListFragment : BaseLoadFragment() {
    /**
     * Single backing list shared with the adapter; click positions index into it, so it must match
     * what the adapter shows.
     */
    private var topicList: MutableList<TopicItemBean> = ArrayList<TopicItemBean>()
    private var recyclerView: RecyclerView? = null
    private var emptyImage: ImageView? = null
    private var clearImage: ImageView? = null
    /**
     * One-based page index: reset to 1 on refresh or search and incremented by load-more.
     */
    private var pageNum = 1

    private var refreshLayout: CustomSmartRefreshLayout? = null
    private val pageSize = 10
    /**
     * Total count from the latest response; while it is still null, onLoadMore requests nothing.
     */
    private var total: Int? = null
    private val viewModel: TopicsListFragmentViewModel by viewModels<TopicsListFragmentViewModel>()
    private var failNetLayout: LinearLayout? = null
    private var noContentLayout: LinearLayout? = null
    private var netErrorLabel: TextView? = null
    private var errorIcon: ImageView? = null


    /**
     * True means the next result replaces topicList, false means it is appended.
     */
    private var refreshing = true
    private var searchText: String = ""
    /**
     * Set on the first request and cleared only by the retry tap, so later requests skip
     * showLoading.
     */
    private var requesting = false
    private var loaded = false
    private val mAdapter by lazy { TopicsListFragmentAdapter() }


    private var edtSearch: EditText? = null
    private var tvSearch: TextView? = null
    /**
     * Sent with every request; cleared by a search tap and set by filterBySubjectId.
     */
    private var subjectId: String = ""

    /** 监听相关事件 */
    private fun bindListeners() {
        // 列表条目点击回调
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val topicItemBean = topicList[position]
            WebViewLauncher.create(hostContext)
                .setUrl(topicItemBean.subjectUrl)
                .start()
        }
        // 搜索监听事件
        tvSearch?.setOnClickListener { view: View? ->
            if (refreshLayout?.state != RefreshState.None) {
                return@setOnClickListener
            }
            showLoading()
            noContentLayout?.visibility = View.GONE
            failNetLayout?.visibility = View.GONE
            // The scroll is posted so it runs after any pending layout pass of the list.
            recyclerView?.post(Runnable {
                recyclerView?.scrollToPosition(0)
            })
           // A search drops any subject filter and starts from page 1; autoRefresh then fires
           // onRefresh, which sends the request.
           subjectId = ""
            pageNum = 1
            (activity as LiveCourseActivity).setCurrentSessionId("")
            refreshLayout?.autoRefresh()

        }
        clearImage?.setOnClickListener({ view: View? ->
            edtSearch?.setText("")
            searchText = ""
        })
        edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // searchText holds the trimmed text, so "  math " searches for "math", while the clear
            // icon shows for any non-empty text, even spaces only.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    clearImage?.visibility = if (editable.toString().isNotEmpty()) View.VISIBLE else View.GONE
                    searchText = editable.toString().trim()
                } ?: let {
                    clearImage?.visibility = View.GONE
                }
            }
        })
        // A tap retries only when the label contains the phrase checked here; other label texts
        // make the tap do nothing.
        failNetLayout?.setOnClickListener({ view: View? ->
            if (netErrorLabel?.text.toString().contains("网络加载异常")) {
                requesting = false
                requestTopicList()
            }
        })
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshing = false
                // The page advances before the total check: with total 25 and 20 items loaded,
                // page 3 is requested, and once the list reaches the total the footer switches to
                // no more data.
                pageNum = pageNum + 1
                total?.let {
                    if (topicList.size < it) {
                        requestTopicList()
                    } else {
                        // 已加载全部数据
                        this@TopicsListFragment.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Re-enables load-more after an earlier no-more-data state.
                refreshLayout.setNoMoreData(false)
                refreshing = true
                pageNum = 1
                requestTopicList()
            }
        })
    }

    /** 设置Adapter数据 */
    private fun setupAdapter() {
        mAdapter.setList(topicList)
        recyclerView?.adapter = mAdapter
    }

    override fun initView(root: View?) {
        root?.let {
            recyclerView = it.findViewById<RecyclerView>(R.id.topic_rv)
            emptyImage = it.findViewById<ImageView>(R.id.noContentImage)
            refreshLayout = it.findViewById<CustomSmartRefreshLayout>(R.id.refreshLayout)
            failNetLayout = it.findViewById<LinearLayout>(R.id.failNet)
            noContentLayout = it.findViewById<LinearLayout>(R.id.noContent)
            errorIcon = it.findViewById<ImageView>(R.id.ivErrorIcon)
            netErrorLabel = it.findViewById<TextView>(R.id.tvNetWorkErrorLabel)
            edtSearch = it.findViewById<EditText>(R.id.edit_search)
            clearImage = it.findViewById<ImageView>(R.id.clear_image)
            tvSearch = it.findViewById<TextView>(R.id.text_search)
            refreshLayout?.setFooterNoDataText("我是有底线的")
            refreshLayout?.setEnableRefresh(true)
        }
        setupAdapter()
        observeTopics()
        bindListeners()
    }

    private fun requestTopicList() {
        if (!requesting) {
            requesting = true
            showLoading()
        }
        // The callback handles only errors; successful pages arrive through the topicList LiveData
        // observed in observeTopics.
        viewModel.loadTopics(pageNum, pageSize, searchText,subjectId, { _, error ->
            dismissLoading()
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            showLoadError()
            ToastUtils.showToast(error?.msg)
        })
    }

    /** 观察数据 */
    private fun observeTopics() {
        // Uses the fragment itself as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.topicList.observe(this, Observer { response ->
            onTopicsLoaded(response)
        })
    }

    /**
     * Public entry point that does nothing while the fragment has no context; when offline it
     * shows the error layout instead of refreshing.
     */
    fun refreshIfNetworkOk(

    ) {
        this.context?.let {
            if (NetUtils.isNetworkAvailable(it)) {
                recyclerView?.post{recyclerView?.scrollToPosition(0)}
                refreshLayout?.autoRefresh()
            } else {
                showLoadError()
            }
        }
    }
    /**
     * Clears the search so only the subject filter applies; pageNum is reset by onRefresh when
     * autoRefresh fires.
     */
    fun filterBySubjectId(sId: String) {
        edtSearch?.setText("")
        searchText = ""
        subjectId = sId
        refreshLayout?.autoRefresh()
    }
    /**展示数据**/
    private fun onTopicsLoaded(it: TopicListBean?) {
        dismissLoading()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // Overwritten on every response and read by onLoadMore to decide whether more pages exist.
        this.total = it?.total
        val itemBeanList = it?.records
        itemBeanList?.let {
            // An empty page on refresh shows the empty layout; an empty page during load-more
            // falls to the else branch and appends nothing. The non-short-circuit and evaluates
            // both sides.
            if (it.isEmpty() and refreshing) {
                showEmpty()
            } else {
                showContent()
                if (refreshing) {
                    topicList.clear()
                    // Load-more stays on only when the first page has more than 2 items; a first
                    // page of 2 turns it off.
                    refreshLayout?.setEnableLoadMore(itemBeanList.size>2)
                }
                topicList.addAll(it)
                mAdapter.setList(topicList)

            }
        } ?: let {
            // Null records show the empty layout, even during a load-more.
            showEmpty()
        }
    }

    /** 显示视图*/
    private fun showContent() {
        noContentLayout?.visibility = View.GONE
        failNetLayout?.visibility = View.GONE
        refreshLayout?.visibility = View.VISIBLE
    }

    /**展示空数据 */
    private fun showEmpty() {
        noContentLayout?.visibility = View.VISIBLE
        failNetLayout?.visibility = View.GONE
        emptyImage?.setImageResource(R.mipmap.study_empty)
        refreshLayout?.visibility = View.GONE
    }
    /** 展示错误加载状态*/
   @SuppressLint("SetTextI18n")
    private fun showLoadError() {
        refreshLayout?.visibility = View.GONE
        noContentLayout?.visibility = View.GONE
        failNetLayout?.visibility = View.VISIBLE
        // The icon and text depend on connectivity at that moment: connected means a server error,
        // offline means a network error.
        if (NetUtils.isNetworkAvailable(hostContext)) {
            netErrorLabel?.text = resources.getString(R.string.fail_net)
            errorIcon?.setImageResource(R.mipmap.icon_server_error)
        } else {
            errorIcon?.setImageResource(R.mipmap.icon_network_error)
            netErrorLabel?.text = resources.getString(R.string.fail_net_refresh)
        }
    }



    override fun getLayoutId(): Int =
        R.layout.fragment_topics_list

    companion object{
        /**
         * The value is stored under "key"; nothing in this class reads it back.
         */
        fun newInstance(value: String): TopicsListFragment {
            val fragment = TopicsListFragment()
            val args = Bundle()
            args.putString("key", value)
            fragment.setArguments(args)
            return fragment
        }

    }

}
