/*
 * Shows the paged study-note list for the current course lecture, sorted by latest (type 0) or
 * hottest (type 1), with load-more paging. The course and lecture IDs come from shared singletons
 * in onCreate, and loadNotes passes them with noteType and pageNum to the view model. Two
 * observers handle the results: nodeList replaces, appends, shows the empty state or marks the end
 * depending on pageNum, and nodeListResponse is treated as a failure. EventBus is registered in
 * onCreate and unregistered in onDestroy. A commit event only sets needReload, which onResume acts
 * on, while a note-status event patches one row in place.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CourseStudyBiJiAdapter
import com.alraren.ruizhidian.bean.event.CommitCourseNoteEvent
import com.alraren.ruizhidian.bean.event.StudyNoteStatusEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.viewModel.StudyBiJiViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudyBijiListActivity : BaseActivity(), OnRefreshLoadMoreListener {
    private lateinit var title: TextView
    private lateinit var radioGroup: RadioGroup
    private lateinit var biJiRv: RecyclerView
    private lateinit var bottomBijiView: RelativeLayout
    private lateinit var bottomBijiIconRl: RelativeLayout
    private lateinit var radioNew: RadioButton
    private lateinit var startCommitBiJi: TextView
    private lateinit var refreshLayout: SmartRefreshLayout

    // 空白页
    private lateinit var noData: RelativeLayout

    /**
     * The same view model instance is handed to the adapter in initView, so rows and this screen
     * share one source.
     */
    private val viewModel: StudyBiJiViewModel by viewModels()
    private var adapter: CourseStudyBiJiAdapter? = null

    //0-最新，1-最热
    private var noteType = 0
    /**
     * Page numbers start at 1. Reloads and refreshes reset this to 1, load-more increments it, and
     * failures on later pages decrement it. The observers read it to choose between replacing and
     * appending.
     */
    private var pageNum = 1
    private var pageSize = 20
    private var courseId:Long = 0
    private var lectureId:Long = 0
    private var courseOrPackageGoodsId = ""

    // 是否需要刷新学习笔记
    private var needReload = false


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StudyBijiListActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_biji)
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setTitleBackground(R.color.white)
        titleLayout.setTvTitle("学习笔记")
        // The IDs are read once here and used for every request and for the commit screen while
        // this activity lives.
        courseId =  CourseStudyDataManage.getInstance().courseId.toLong()
        lectureId = CourseStudySectionDataManage.getInstance().lectureId.toLong()
        courseOrPackageGoodsId = CourseStudyDataManage.getInstance().courseOrGoodsId
        initView()
        bindListeners()
        observeViewModel()
        retryOnNetwork()
        // This registration is paired with the unregister call in onDestroy, so handlers run only
        // while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The reload waits until the screen is visible again, for example after returning from the
        // commit screen. Clearing the flag means one commit causes one reload.
        if (needReload) {
            reloadNotes(noteType)
            needReload = false
        }
    }

    private fun initView() {
        title = findViewById(R.id.tv_studybiji_title)
        radioGroup = findViewById(R.id.rg_studybiji_group)
        biJiRv = findViewById(R.id.rv_study_biji)
        bottomBijiView = findViewById(R.id.view_biji_rl)
        radioNew = findViewById(R.id.rb_studybiji_new)
        bottomBijiIconRl = findViewById(R.id.biji_icon_rl)
        refreshLayout = findViewById(R.id.refreshLayout)

        //隐藏编辑
        bottomBijiIconRl.visibility = View.GONE

        // Pull-down refresh is disabled, so paging only advances through load-more.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshLoadMoreListener(this)
        // The default tab is checked before bindListeners attaches the change listener, so this
        // line does not trigger a reload. The first page comes from loadData.
        radioNew.isChecked = true

        startCommitBiJi = findViewById(R.id.tv_write_biji)
        noData = findViewById(R.id.no_data_rl)

        // The adapter starts with an empty list and is filled by the nodeList observer.
        adapter = CourseStudyBiJiAdapter(this, ArrayList())
        biJiRv.layoutManager = LinearLayoutManager(this)
        biJiRv.adapter = adapter
        adapter?.setViewModel(viewModel)
    }


    /**
     * Storing the type keeps later load-more calls and onResume reloads on the same sort.
     */
    private fun loadNotes(type: Int) {
        this.noteType = type
        viewModel.loadNodeList(noteType,courseId,lectureId,pageNum,pageSize)
    }

    /**
     * Resetting the page to 1 makes the observer replace the list and scroll to the top instead of
     * appending.
     */
    private fun reloadNotes(type: Int) {
        showLoadingDialog()
        this.pageNum = 1
        loadNotes(type)
    }

    private fun bindListeners() {
        //点击空白区域，不做处理
        bottomBijiView.setOnClickListener {
        }

        radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_studybiji_hot -> {
                    //拉取最热笔记
                    reloadNotes(1)
                }
                R.id.rb_studybiji_new -> {
                    //拉取最新笔记
                    reloadNotes(0)
                }
            }
        }

        startCommitBiJi.setOnClickListener {
            // Trial learners get a toast and cannot open the commit screen.
            if (CourseStudyDataManage.getInstance().isTryLearn) {
                ToastUtils.showToast("开通后可发布笔记")
                return@setOnClickListener
            }
            CommitStudyBiJiActivity.start(this, courseId, lectureId, courseOrPackageGoodsId)
        }
    }


    private fun observeViewModel() {
        viewModel.nodeList.observe(this) { bean ->
            dismissLoading()
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // A null bean or an empty list on a later page means the end was reached, and the
            // existing items stay. For example, if page 3 returns nothing, the no-more-data flag
            // is set. On page 1 the empty view shows instead, with the total, or 0 when bean is
            // null.
            if (bean?.list.isNullOrEmpty()) {
                //分页，加载过数据还没有更多数据
                if (pageNum != 1) {
                    refreshLayout.setNoMoreData(true)

                } else {
                    title.text = if (bean == null) "共0条学习笔记" else "共${bean.total}条学习笔记"
                    showEmptyState(true)
                }
                return@observe
            } else {
                showEmptyState(false)
                // Clearing the flag lets load-more work again after an earlier end, for example
                // after switching tabs.
                refreshLayout.setNoMoreData(false)
            }
            if (pageNum == 1) {
                title.text = "共${bean.total}条学习笔记"
                adapter?.setData(bean.list)
                biJiRv.scrollToPosition(0)
            } else {
                adapter?.addData(bean.list)
            }
        }
        viewModel.nodeListResponse.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // On page 1 the fail view is shown. On later pages the counter is rolled back, so a
            // retry asks for the same page. For example, a request for page 3 that fails sets
            // pageNum back to 2, and the next load-more requests 3 again.
            if (pageNum == 1) {
                setFailViewVisible(true)
            } else {
                pageNum--
            }
        }

    }


    /**
     * Only one of the empty view and the list container is visible at a time.
     */
    private fun showEmptyState(isShow: Boolean) {
        if (isShow) {
            noData.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
        } else {
            noData.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        showLoadingDialog()
        loadNotes(noteType)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.pageNum = 1
        loadNotes(noteType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request. The failure observer undoes this if the
        // request fails.
        this.pageNum++
        loadNotes(noteType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitNoteEvent(event: CommitCourseNoteEvent) {
        needReload = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyNoteStatusEvent(event: StudyNoteStatusEvent) {
        // Type 1 raises the forward count of the matching note locally without reloading. Only the
        // first note with that noteId is updated, because the handler returns after it.
        if (event.type == 1) {
            val data = adapter!!.data
            data.forEachIndexed { index, bean ->
                if (bean.noteId == event.noteId) {
                    bean.forwardNum = bean.forwardNum + 1
                    adapter!!.notifyItemChanged(index)
                    return
                }
            }
        }
    }

}
