/*
 * Shows the user's own study notes as a paged list that can be filtered by status, with
 * StudyBiJiViewModel doing the loading. onCreate sets up the views, the status picker, the
 * LiveData observers and the EventBus subscription. Each request sends currentStatus, pageNum and
 * pageSize to the view model. The results come back through two observers, which use pageNum to
 * decide whether to replace the list, append to it, show the empty view or step the page back. A
 * note-status event raises the forward count of the matching note in place.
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
import com.alraren.ruizhidian.asurface.adapter.MineStudyBiJiAdapter
import com.alraren.ruizhidian.bean.MineStudyNodeBean
import com.alraren.ruizhidian.bean.MineStudyNodeListBean
import com.alraren.ruizhidian.bean.PkStatusBean
import com.alraren.ruizhidian.bean.event.StudyNoteStatusEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder
import com.alraren.ruizhidian.view.pickerview.view.OptionsPickerView
import com.alraren.ruizhidian.viewModel.StudyBiJiViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineStudyBiJiActivity : BaseActivity(), OnRefreshLoadMoreListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var statusFilterView: TextView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var noDataLayout: RelativeLayout
    private lateinit var titleView: TextView
    private val viewModel: StudyBiJiViewModel by viewModels()

    private var adapter:MineStudyBiJiAdapter? = null
    /**
     * One-based page index: onLoadMore increments it before requesting, reloadData and onRefresh
     * reset it to 1, and a failed later page decrements it again.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Status code sent to the view model; 0 is the default and matches the "全部" picker entry, with
     * 1 to 3 for the other picker entries.
     */
    private var currentStatus = 0

    private fun initView() {
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setTitleBackground(R.color.white)
        titleLayout.setTvTitle("我的学习笔记")
        recyclerView = findViewById(R.id.rv_mine_studybiji)
        titleView = findViewById(R.id.tv_studybiji_title)
        statusFilterView = findViewById(R.id.tv_state_filter)
        noDataLayout = findViewById<RelativeLayout>(R.id.no_data_rl)
        refreshLayout = findViewById(R.id.refreshLayout)
        // With pull-to-refresh disabled, paging only grows through auto load-more, and reloads go
        // through reloadData.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setOnRefreshLoadMoreListener(this)

        val dataList = ArrayList<MineStudyNodeBean>()
        adapter = MineStudyBiJiAdapter(this, dataList)
        recyclerView.adapter = adapter
        // The adapter gets the same view model instance that this activity observes.
        adapter?.setViewModel(viewModel)
    }

    private fun loadNoteList(type:Int) {
        currentStatus = type
        viewModel.loadMineNodeList(currentStatus,pageNum,pageSize)
    }

    private fun reloadData(type:Int) {
        showLoadingDialog()
        // Resetting to page 1 makes handleNoteList replace the adapter data instead of appending
        // to it.
        pageNum = 1
        loadNoteList(type)
    }

    private fun bindFilterClick(){
        statusFilterView.setOnClickListener { v->
            showFilterPicker(v)
        }
    }

    private fun showFilterPicker(v: View) {
        val dataList = ArrayList<PkStatusBean>()
        dataList.add(PkStatusBean("全部",0))
        dataList.add(PkStatusBean("已发布",1))
        dataList.add(PkStatusBean("待审核",2))
        dataList.add(PkStatusBean("不通过",3))

        // Only the first-column index options1 is used; it indexes dataList, which is a local copy
        // rebuilt on every open.
        val pvOptions: OptionsPickerView<PkStatusBean> = OptionsPickerBuilder(this,
            { options1: Int, option2: Int, options3: Int, view: View? ->
                onFilterSelected(dataList,options1,option2,options3, view)
            })
            .setTitleText("选择状态") // 标题
            .setContentTextSize(14)
            .setCancelColor(resources.getColor(R.color.rgbff5871))
            .setSubmitColor(resources.getColor(R.color.rgbff5871))
            .setItemVisibleCount(3)
            .build()
        pvOptions.setPicker(dataList)
        pvOptions.show()
    }

    private fun onFilterSelected(dataList: ArrayList<PkStatusBean>, options1: Int, option2: Int, options3: Int, v: View?) {
        // For example, picking index 2 shows "待审核" and reloads page 1 with status 2.
        statusFilterView.text = dataList[options1].statusName
        val status = dataList[options1].status
        currentStatus = status
        reloadData(currentStatus)
    }

    private fun observeViewModel() {

        viewModel.mineNodeList.observe(this) {
            handleNoteList(it)
        }
        viewModel.mineNodeListResponse.observe(this) { res ->
            handleResponse(res)
        }
    }

    private fun handleNoteList(data: MineStudyNodeListBean?) {
        dismissLoading()
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        // When the list is null or empty, page 1 shows the empty view, and its title uses total or
        // 0 when data is null; a later page only marks that there is no more data.
        if (data?.list == null || data.list!!.isEmpty()) {
            if (pageNum == 1) {
                if (data == null){
                    titleView.text = "已发布0条学习笔记"
                }else{
                    titleView.text = "已发布${data.total}条学习笔记"
                }
                setNoDataVisible(true)
            } else {
                refreshLayout.setNoMoreData(true)
            }
        } else {
            setNoDataVisible(false)
            // Clears any earlier no-more-data flag, so a new filter or a reload can page again.
            refreshLayout.setNoMoreData(false)
            if (pageNum == 1) {
                titleView.text = "已发布${data.total}条学习笔记"
                adapter?.setData(data.list!!)
                // After the first page replaces the list, it jumps back to the top.
                recyclerView.scrollToPosition(0)
            } else {
                adapter?.addData(data.list!!)
            }
        }
    }

    /**
     * Handles a failed request: on page 1 the failure view is shown; on a later page, for example
     * page 3, pageNum goes back to 2, so the next load-more asks for page 3 again.
     */
    private fun handleResponse(response: ResponseBean<*>) {
        dismissLoading()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (pageNum == 1) {
            setFailViewVisible(true)
        } else {
            pageNum--
        }
    }

    /**
     * The list and the empty layout are never visible together; showing one hides the refresh
     * layout that holds the list.
     */
    private fun setNoDataVisible(isShow:Boolean) {
        if (isShow){
            noDataLayout.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
        }else{
            noDataLayout.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadNoteList(currentStatus)
    }

    override fun loadData() {
        showLoadingDialog()
        loadNoteList(currentStatus)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        loadNoteList(currentStatus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_studybiji)
        initView()
        bindFilterClick()
        observeViewModel()
        retryOnNetwork()

        // Registered here and unregistered in onDestroy, so events stop once the activity is
        // destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets the handler change note data and notify the adapter on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyNoteStatusEvent(event: StudyNoteStatusEvent) {

        // Only type 1 is handled. It scans for the first note whose noteId matches, adds one to
        // its forwardNum and redraws only that row; any other type, or no match, changes nothing.
        when (event.type){
            1 ->{
                val notes = adapter!!.data
                var position = 0
                for (itemBean in notes) {
                    if (itemBean.noteId == event.noteId) {
                        itemBean.forwardNum = itemBean.forwardNum + 1
                        adapter!!.notifyItemChanged(position)
                        break
                    }
                    position++
                }
            }
        }

    }

    companion object {
        /**
         * Launches this screen with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MineStudyBiJiActivity::class.java))
        }
    }
}
