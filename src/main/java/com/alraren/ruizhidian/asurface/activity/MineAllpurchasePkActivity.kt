/*
 * Shows the user's own all-purchase PK goods as a paged list that can be filtered by status and
 * mode. onCreate sets the "all" filters, wires the views, the filter pickers and the ViewModel
 * observers, then registers for EventBus events. loadData shows a loading dialog and requests the
 * current page. Each request sends the selected status, pageNum, pageSize and the selected mode to
 * the ViewModel, and the answer comes back on one LiveData for data and one for failures. pageNum
 * is the shared state: filter changes and PkPunchEvent reset it to 1, load-more raises it, and the
 * handlers read it to choose between replacing and appending.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.MinePkContentAdapter
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsBean
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsListBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.refresh.FooterView
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineAllpurchasePkActivity : BaseActivity(), OnLoadMoreListener {

    companion object {
        /**
         * Passes no extras; the screen needs no intent data and always opens with the "all"
         * filters.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MineAllpurchasePkActivity::class.java))
        }
    }

    private lateinit var stateFilter: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: CustomSmartRefreshLayout
    private lateinit var noDataLayout: LinearLayout
    private lateinit var pkSizeText: TextView
    private lateinit var modeFilter: TextView

    private var adapter: MinePkContentAdapter? = null

    /**
     * Both filters stay null until onCreate assigns defaults, and requestPkList force-unwraps
     * them, so a request before onCreate would throw.
     */
    private var selectedStatus: com.alraren.ruizhidian.bean.PkStatusBean? = null
    private var selectedMode: com.alraren.ruizhidian.bean.PkModeBean? = null
    /**
     * One-based page index, compared with 1 by both result handlers to tell a fresh list from an
     * appended page.
     */
    private var pageNum = 1
    /**
     * Fixed page size for every request; nothing here changes it.
     */
    private var pageSize = 20

    private val viewModel: AllPurchasePkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_allpurchasepk)
        titleLayout.setTvTitle("我的齐购PK")
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        setStatusBarColor(resources.getColor(R.color.white))

        // These defaults match the first entry of each picker list, so the initial query equals
        // picking "all" from either picker.
        selectedStatus = com.alraren.ruizhidian.bean.PkStatusBean("全部状态", -1)
        selectedMode = com.alraren.ruizhidian.bean.PkModeBean("全部模式", "")

        // initView reads selectedMode and selectedStatus for the filter labels, so it must run
        // after the defaults above are set.
        initView()
        bindFilterClicks()
        observeViewModel()
        retryOnNetwork()
        // Registered after the observers exist, so an event's refetch always has a handler for its
        // result; onDestroy unregisters it again.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkPunchEvent(event: com.alraren.ruizhidian.bean.event.PkPunchEvent) {
        pageNum = 1
        requestPkList()
    }

    override fun loadData() {
        showLoadingDialog()
        requestPkList()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.rv_pkgoods_list)
        pkSizeText = findViewById(R.id.tv_pk_size)
        noDataLayout = findViewById(R.id.ll_no_data)
        refreshLayout = findViewById(R.id.refreshLayout)
        modeFilter = findViewById(R.id.tv_pk_mode_filter)
        stateFilter = findViewById(R.id.tv_pk_state_filter)

        // Pull-to-refresh is off and only load-more is on; auto load-more calls onLoadMore when
        // the list reaches its end.
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnablePureScrollMode(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setRefreshFooter(FooterView(this))
        refreshLayout.setOnLoadMoreListener(this)

        // Starts empty; page 1 results replace this list through setData.
        adapter = MinePkContentAdapter(this, ArrayList())
        recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { view, position, data ->
            onGoodsItemClick(this, view, position, data)
        }

        modeFilter.text = selectedMode?.modeName
        stateFilter.text = selectedStatus?.statusName
    }

    private fun bindFilterClicks() {
        modeFilter.setOnClickListener { onModeFilterClick(this, it) }
        stateFilter.setOnClickListener { onStateFilterClick(this, it) }
    }

    private fun observeViewModel() {
        viewModel.getGoodsList().observe(this) { bean ->
            onGoodsListLoaded(this, bean)
        }
        viewModel.getGoodsListResponse().observe(this) { bean ->
            onGoodsListError(this, bean)
        }
    }

    private fun requestPkList() {
        // The "all" values are sent unchanged: -1 for status and an empty string for mode.
        viewModel.fetchPkGoodsList(selectedStatus!!.status, pageNum, pageSize, selectedMode!!.mode)
    }

    private fun onModeFilterClick(activity: MineAllpurchasePkActivity, view: android.view.View) {
        activity.showModePicker()
    }

    private fun showModePicker() {
        try {
            val list = ArrayList<com.alraren.ruizhidian.bean.PkModeBean>().apply {
                add(com.alraren.ruizhidian.bean.PkModeBean("全部模式", ""))
                add(com.alraren.ruizhidian.bean.PkModeBean("真人PK", "0"))
                add(com.alraren.ruizhidian.bean.PkModeBean("AI模式", "1"))
            }
            // The picker has a single column, so only options1 is used as the index into list.
            val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
                onModeSelected(this, list, options1, options2, options3, v)
            }.setTitleText("选择模式").setContentTextSize(14).setDividerColor(resources.getColor(R.color.rgbff5871)).setTextColorCenter(resources.getColor(R.color.rgbff5871)).setItemVisibleCount(3).build<com.alraren.ruizhidian.bean.PkModeBean>()

            pvOptions.setPicker(list)
            pvOptions.show()
        } catch (e: Exception) { }
    }

    private fun onModeSelected(activity: MineAllpurchasePkActivity, list: List<com.alraren.ruizhidian.bean.PkModeBean>, options1: Int, options2: Int, options3: Int, view: android.view.View) {
        // The label and filter come from the same row; for example, index 1 gives the mode "0".
        activity.modeFilter.text = list[options1].modeName
        activity.selectedMode = list[options1]
        // Resetting to page 1 makes the result replace the list instead of appending to the old
        // filter's rows.
        activity.pageNum = 1
        activity.showLoadingDialog()
        activity.requestPkList()
    }

    private fun onStateFilterClick(activity: MineAllpurchasePkActivity, view: android.view.View) {
        activity.showStatePicker()
    }

    private fun showStatePicker() {
        try {
            val statusList = ArrayList<com.alraren.ruizhidian.bean.PkStatusBean>().apply {
                add(com.alraren.ruizhidian.bean.PkStatusBean("全部状态", -1))
                add(com.alraren.ruizhidian.bean.PkStatusBean("未开始", 0))
                add(com.alraren.ruizhidian.bean.PkStatusBean("进行中", 1))
                add(com.alraren.ruizhidian.bean.PkStatusBean("已结束", 2))
            }
            val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
                onStateSelected(this, statusList, options1, options2, options3, v)
            }.setTitleText("选择状态").setContentTextSize(14).setDividerColor(resources.getColor(R.color.rgbff5871)).setTextColorCenter(resources.getColor(R.color.rgbff5871)).setItemVisibleCount(3).build<com.alraren.ruizhidian.bean.PkStatusBean>()

            pvOptions.setPicker(statusList)
            pvOptions.show()
        } catch (e: Exception) { }
    }

    private fun onStateSelected(activity: MineAllpurchasePkActivity, statusList: List<com.alraren.ruizhidian.bean.PkStatusBean>, options1: Int, options2: Int, options3: Int, view: android.view.View) {
        // For example, index 2 selects status 1; index 0 goes back to -1.
        activity.stateFilter.text = statusList[options1].statusName
        activity.selectedStatus = statusList[options1]
        activity.pageNum = 1
        activity.showLoadingDialog()
        activity.requestPkList()
    }

    private fun onGoodsItemClick(activity: MineAllpurchasePkActivity, view: android.view.View, position: Int, data: AllpurchasePkGoodsBean) {
        AllpurchasePkDetailActivity.start(activity, data.goodsId)
    }

    private fun onGoodsListLoaded(activity: MineAllpurchasePkActivity, bean: AllpurchasePkGoodsListBean?) {
        activity.dismissLoading()
        activity.refreshLayout.finishLoadMore()
        // A null bean, a null list and an empty list all take the empty branch.
        if (bean != null && bean.list != null && bean.list.isNotEmpty()) {
            // Load-more is re-enabled and the no-more flag cleared, because an earlier filter may
            // have exhausted its pages.
            activity.refreshLayout.setEnableLoadMore(true)
            activity.refreshLayout.setNoMoreData(false)
            activity.showDataList()
            // Only page 1 updates the total count, replaces the rows and scrolls to the top; later
            // pages just append.
            if (activity.pageNum == 1) {
                activity.pkSizeText.text = String.format(activity.resources.getString(R.string.text_mine_pk_num), bean.total)
                activity.adapter?.setData(bean.list)
                activity.recyclerView.scrollToPosition(0)
            } else {
                activity.adapter?.addData(bean.list)
            }
        } else {
            // An empty first page shows the no-data view, while an empty later page only stops
            // further load-more and leaves pageNum at that page.
            if (activity.pageNum == 1) {
                activity.showNoData()
            } else {
                activity.refreshLayout.setNoMoreData(true)
            }
        }
    }

    /**
     * For example, if page 3 fails, pageNum goes back to 2, so the next load-more asks for page 3
     * again.
     */
    private fun onGoodsListError(activity: MineAllpurchasePkActivity, bean: ResponseBean<*>?) {
        activity.dismissLoading()
        // Stops the footer's load-more state in both failure cases, before the branch below.
        activity.refreshLayout.finishLoadMore()
        // A failed first page shows the error view; a failed later page is rolled back
        if (activity.pageNum == 1) activity.setFailViewVisible(true) else activity.pageNum--
    }

    /**
     * Hides the whole refresh layout, so load-more cannot fire while no data is shown; the count
     * text is set to 0.
     */
    private fun showNoData() {
        noDataLayout.visibility = android.view.View.VISIBLE
        refreshLayout.visibility = android.view.View.GONE
        pkSizeText.text = String.format(resources.getString(R.string.text_mine_pk_num), 0)
    }

    /**
     * Restores the list when a new filter returns rows after an earlier no-data state.
     */
    private fun showDataList() {
        noDataLayout.visibility = android.view.View.GONE
        refreshLayout.visibility = android.view.View.VISIBLE
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is raised before the request so the handlers see the page being loaded; unlike a
        // filter change, no loading dialog is shown.
        pageNum++
        requestPkList()
    }
}
