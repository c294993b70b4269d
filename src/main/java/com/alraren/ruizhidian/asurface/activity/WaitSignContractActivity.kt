/*
 * Shows a paged list of orders waiting for contract signing, fetched through
 * ResignContractViewModel with a page number and a fixed page size of 20. Pull-to-refresh resets
 * the page to 1 and load-more advances it; both only re-request. The two observed view-model
 * results then use the current page to decide whether to replace or append the list, show the
 * empty view, stop further loading, or roll the page back. A WaitSignOrderEvent removes a signed
 * order from the list, and tapping an item opens OrderInfoActivity for its order number.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.WaitContractAdapter
import com.alraren.ruizhidian.bean.NotSignContractOrderBean
import com.alraren.ruizhidian.bean.event.WaitSignOrderEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.viewModel.ResignContractViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitSignContractActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private lateinit var mWaitSignRv: RecyclerView
    private lateinit var mRefreshLayout: CustomSmartRefreshLayout
    private var adapter: WaitContractAdapter? = null
    private val viewModel: ResignContractViewModel by viewModels()

    /**
     * The request methods and both result handlers share this value, and the handlers read it when
     * a response arrives, so it must still hold the page that was requested.
     */
    private var page = 1
    private val pageSize = 20

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request. If the request fails, handleResponse moves it
        // back: a failed page 3 returns to 2, so the next load-more asks for 3 again.
        page++
        requestPage()
    }
    override fun loadData() {
        // The loading dialog is shown only for the first load; both result handlers dismiss it.
        showLoadingDialog()
        requestPage()
    }
    private fun requestPage() {
        viewModel.loadNotSignContracts(page, pageSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wait_sign_contract)
        titleLayout.setTitleBackground(R.color.rgbFAFAFD)
        statusBarView.setBackgroundColor(resources.getColor(R.color.rgbFAFAFD))
        titleLayout.setTvTitle("待签署协议")
        
        mWaitSignRv = findViewById(R.id.waitSignRv)
        mRefreshLayout = findViewById(R.id.refreshLayout)
        mRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRefreshLayout.setEnableAutoLoadMore(true)
        
        adapter = WaitContractAdapter(this, mutableListOf()).apply {
            setOnItemClickListener { view, position, item ->
                onOrderItemClick(view, position, item)
            }
        }
        mWaitSignRv.adapter = adapter

        observeViewModel()
        retryOnNetwork()

        // This registration lets orderHasSignEvent receive events and is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun observeViewModel() {
        viewModel.notSignContractOrder.observe(this) { bean ->
            handleOrderList(bean)
        }
        viewModel.notSignContractOrderResult.observe(this) { bean ->
            handleResponse(bean)
        }
    }

    private fun handleOrderList(bean: NotSignContractOrderBean?) {
        dismissLoading()
        // Both spinners are finished whichever gesture started the request, so the active one
        // always stops.
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.finishRefresh()
        
        // An empty or missing list means there is no content when it is page 1, and the end of the
        // data for any later page.
        if (bean != null && bean.list != null && bean.list!!.isNotEmpty()) {
            if (page == 1) {
                adapter?.setData(bean.list)
            } else {
                adapter?.addData(bean.list)
            }
        } else {
            if (page == 1) {
                // 第一页且没有数据时显示提示
                showFailWithIcon(R.mipmap.icon_no_content_contract, "暂无内容")
            } else {
                // This marks the end of the data so the layout stops triggering load-more.
                mRefreshLayout.setNoMoreData(true)
            }
        }
    }

    private fun handleResponse(responseBean: ResponseBean<*>?) {
        dismissLoading()
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.finishRefresh()
        
        // 显示失败视图
        if (page == 1) {
            // A failure on the first page has no list to fall back on, so the fail view replaces
            // the content.
            setFailViewVisible(true)
        } else {
            page--
        }
    }

    private fun onOrderItemClick(view: View, position: Int, item: NotSignContractOrderBean.OrderDetailBean) {
        startActivity(OrderInfoActivity.newIntent(this, item.orderNo))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderHasSignEvent(event: WaitSignOrderEvent) {
        if (event.orderNo.isNullOrEmpty()) return

        var index = -1
        // The loop scans the whole list and keeps the last matching index, so at most one entry is
        // removed per event.
        adapter?.data?.forEachIndexed { i, bean ->
            if (event.orderNo == bean.orderNo) {
                index = i
            }
        }

        if (index != -1) {
            adapter?.data?.removeAt(index)
            adapter?.notifyDataSetChanged()
        }
        
        // This also runs when no order matched, so a list that was already empty shows the empty
        // view again.
        if (adapter?.data?.isEmpty() == true) {
            showFailWithIcon(R.mipmap.icon_no_content_contract, "暂无内容")
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WaitSignContractActivity::class.java)
            context.startActivity(intent)
        }
    }
}
