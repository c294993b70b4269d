/*
 * Shows a paged list of punch records for one goods id, filtered by a state of 0 or 1 that the
 * user chooses in a picker. The base class's onLoadingInit triggers the first request, and the
 * refresh layout's load-more callback triggers the later ones. Every request goes through the view
 * model, and the results come back on two LiveData streams. One stream carries the list, which
 * replaces the adapter's data on page 1 and is appended on later pages. The other signals a failed
 * load, and it also rolls back the page counter. initView must run before any load, because
 * loadData relies on the lateinit views and on the punchState that it sets.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkDetailDakaAdapter
import com.alraren.ruizhidian.bean.PkPunchBean
import com.alraren.ruizhidian.bean.PkPunchState
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.refresh.FooterView
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import com.alraren.ruizhidian.web.WebViewLauncher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class AllpurchasePkDetailDaKaContentFragment : BaseLoadFragment(), OnLoadMoreListener {

    /**
     * The view model is scoped to this fragment, so both observers see only this fragment's
     * requests.
     */
    private val viewModelLazy by viewModels<AllPurchasePkViewModel>()

    /**
     * Page number, starting at 1. Both observers read it to choose between replacing the list and
     * appending to it, so it must match the request in flight.
     */
    private var page: Int = 1
    private val pageSize = 20
    /**
     * Read from the "goods_id" argument, with 0 when the key is missing. The arguments!! call
     * throws if the fragment was created without a bundle.
     */
    private var goodsId = 0L
    private lateinit var contentRv: RecyclerView
    private lateinit var punchSize: TextView
    private lateinit var noDataView: NestedScrollView
    private lateinit var refreshLayout: CustomSmartRefreshLayout
    private lateinit var statusFilter: TextView

    /**
     * The current filter. It is set to state 0 in initView, which keeps the punchState!! in
     * loadData from failing afterwards.
     */
    private var punchState: PkPunchState? = null
    private var adapter: AllpurchasePkDetailDakaAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_pk_daka_content_list
    }

    private fun getViewModel(): AllPurchasePkViewModel {
        return viewModelLazy
    }

    override fun initView(view: View?) {
        view?.apply {
            goodsId = arguments!!.getLong("goods_id", 0L)

            punchState = PkPunchState("全部", 0)
            contentRv = findViewById(R.id.rv_daka_content)
            punchSize = findViewById(R.id.tv_daka_total_num)
            noDataView = findViewById(R.id.pk_category_nodata)
            refreshLayout = findViewById(R.id.refreshLayout)
            refreshLayout.setEnableAutoLoadMore(true)
            refreshLayout.setEnablePureScrollMode(false)
            // Pull-to-refresh is off. Reloading from page 1 happens only through refreshData, when
            // the filter changes.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setRefreshFooter(FooterView(activity))
            refreshLayout.setOnLoadMoreListener(this@AllpurchasePkDetailDaKaContentFragment)
            statusFilter = findViewById(R.id.tv_dakacontent_filter)
            statusFilter.setOnClickListener {
                showStatusPicker()
            }

            val data = ArrayList<PkPunchBean>()
            adapter = AllpurchasePkDetailDakaAdapter(context, data)
            contentRv.adapter = adapter
            adapter?.setOnItemClickListener { _, _, item ->
                if(!EmptyUtils.isEmpty(item.content)) {
                    WebViewLauncher.create(context)
                            .setTitleBarStatus(true)
                            .setUrl(item.punchDetailUrl + "?punchClockRecordId=${item.punchClockRecordId}&nickName=${Uri.encode(item.nickName)}" +
                                    "&totalPKCount=${item.totalPKCount}&currentPKCount=${item.currentPKCount}&currentPunchCount=${item.currentPunchCount}&avatarUrl=${Uri.encode(item.avatarUrl)}")
                            .start()
                }
            }
            observeViewModel()
        }
    }

    override fun onLoadingInit() {
        // The first request is made here rather than in initView.
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request is sent. If the request fails, the failure
        // observer moves it back.
        page++
        loadData()
    }

    private fun loadData() {
        getViewModel().fetchPunchList(goodsId, page, pageSize, punchState!!.state)
    }

    private fun observeViewModel() {
        getViewModel().getPunchList().observe(this, {
            refreshLayout.finishLoadMore()
            // An empty page 1 means there are no records at all. An empty later page only marks
            // the end of the list.
            if (it?.list == null || it.list.size == 0) {
                if (page == 1) {
                    showNoData()
                } else {
                    refreshLayout.setNoMoreData(true)
                }
            } else {
                // This turns load-more back on after refreshData disabled it for a reload.
                refreshLayout.setEnableLoadMore(true)
                refreshLayout.setNoMoreData(false)
                showContent()
                // The first page replaces the list, later pages are appended
                if (page == 1) {
                    val format = resources.getString(R.string.text_pk_daka_size)
                    // The total count comes only from page 1, because later pages do not update
                    // the header.
                    punchSize.text = String.format(format, it.total)
                    adapter?.setData(it.list)
                    contentRv.scrollToPosition(0)
                } else {
                    adapter?.addData(it.list)
                }

            }

        })
        // On failure, a later page is rolled back so it is requested again. For example, if page 3
        // fails, page drops to 2, and the next load-more asks for 3 again. A failure on page 1
        // shows the empty state.
        getViewModel().getPunchListResponse().observe(this, {
            refreshLayout.finishLoadMore()
            if(page == 1){
                showNoData()
            }else{
                page--
            }
        })
    }

    private fun showContent() {
        noDataView.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
    }

    private fun showNoData() {
        noDataView.visibility = View.VISIBLE
        refreshLayout.visibility = View.GONE
        val format = resources.getString(R.string.text_pk_daka_size)
        // The empty state also resets the displayed count to 0.
        punchSize.text = String.format(format, 0)
    }

    private fun showStatusPicker() {
        val typeList = ArrayList<PkPunchState>()
        typeList.add(PkPunchState("全部", 0))
        typeList.add(PkPunchState("我的", 1))
        val optionsPv = OptionsPickerBuilder(hostContext
        ) { options1, _, _, _ ->
            statusFilter.text = typeList[options1].name
            punchState = typeList[options1]
            refreshData()
        }.setTitleText("选择状态")
            .setContentTextSize(14)
            .setSubmitColor(resources.getColor(R.color.rgbff5871))
            .setCancelColor(resources.getColor(R.color.rgbff5871))
            .setItemVisibleCount(3)
            .build<PkPunchState>()
        optionsPv.setPicker(typeList)
        optionsPv.show()
    }

    fun refreshData(){
        // Load-more stays off until the list observer receives a non-empty result and turns it
        // back on. An empty page 1 leaves it off and shows the empty state instead.
        page = 1
        loadData()
        refreshLayout.setEnableLoadMore(false)
    }
}
