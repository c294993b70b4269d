/*
 * Shows every course of one course pack and lets the user buy from it. The host passes the
 * channel, pack id, grade and activity values through updateParams. All loading goes through
 * AllPurchasedViewModel, whose LiveData is observed in initView. handleDetail flattens the pack's
 * goods groups into one course list, tagging each course with its group's type, and hands that
 * list to the adapter. The public query methods then read either the stored detail or the
 * adapter's data. Discount clicks and package-detail results start a purchase through
 * CourseGoodsBuyHelper with the stored channel.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.AllPurchasedCourseListAdapter
import com.alraren.ruizhidian.bean.AllPurchasedCourseDetailBean
import com.alraren.ruizhidian.bean.AllPurchasedCourseGroupInfoBean
import com.alraren.ruizhidian.bean.AllPurchasedCourseInfoBean
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.FailView
import com.alraren.ruizhidian.view.decoration.TopBottomItemDecoration
import com.alraren.ruizhidian.view.rclayout.MagicLayout
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.viewModel.AllPurchasedViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * 全部购课列表Fragment
 */
class AllPurchasedCourseListFragment : BaseLoadFragment(), FailView.OnNetErrorClickListener {
    /**
     * These views are set only in initView, so handleDetail and finishRefreshing must not run
     * before it.
     */
    private lateinit var refreshLayout: CustomSmartRefreshLayout
    private lateinit var courseList: RecyclerView
    private lateinit var tipsLayout: MagicLayout
    private lateinit var tipsText: TextView

    /**
     * Null until updateParams runs. Refresh, retry and initView all fetch with the stored
     * packBuyId and gradeId.
     */
    private var channelId: String? = null
    private var packBuyId: String? = null
    private var gradeId: Int? = null

    /**
     * The last detail received, which getSortedPackGroups reads.
     */
    private var detailBean: AllPurchasedCourseDetailBean? = null

    private val viewModel by viewModels<AllPurchasedViewModel>()

    private var activityStatus: Int = 1
    private var activityType: Int = 1

    private val adapter by lazy {
        AllPurchasedCourseListAdapter()
    }

    /**
     * 存放全部购课类型数据的集合
     */
    private val courseInfoList = ArrayList<AllPurchasedCourseInfoBean>()

    /**
     * All setup runs only when a view is passed in.
     */
    override fun initView(view: View?) {
        view?.let {
            refreshLayout = it.findViewById(R.id.csrl_layout)
            courseList = it.findViewById(R.id.rv_course_list)
            tipsLayout = it.findViewById(R.id.ml_course_tips)
            tipsText = it.findViewById(R.id.tv_tips)
            // The listener holds this fragment through a WeakReference.
            refreshLayout.setOnRefreshListener(OnRefreshListenerImp(this))
            courseList.addItemDecoration(TopBottomItemDecoration(0, 10))
            courseList.adapter = adapter
            // Observers are registered before the fetch below, so that fetch's result reaches
            // handleDetail.
            observeViewModel()
            // the pack's detail can come before the pager has made this page: its params are loaded now
            packBuyId?.let { viewModel.fetchCourseDetail(it, gradeId) }
            // A click buys the clicked course's goodsId using the stored channel and grade, with 0
            // when no grade is set. A null bean does nothing.
            adapter.setDiscountClickListener(object :
                AllPurchasedCourseListAdapter.IOnDiscountClickListener {
                override fun onDiscountClick(bean: AllPurchasedCourseInfoBean?) {
                    bean?.run {
                        CourseGoodsBuyHelper.buyGoodsList(
                            channelId,
                            it.context,
                            goodsId,
                            1L,
                            null,
                            0,
                            gradeId ?: 0,
                            ""
                        )
                    }
                }
            })

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_purchased_course_list
    }

    /**
     * Shows loading and fetches again with the stored pack id and grade.
     */
    override fun onRetry() {
        showLoading()
        viewModel.fetchCourseDetail(packBuyId, gradeId)
    }

    /**
     * 更新数据
     * @param channelId 渠道id
     * @param packBuyId 课程包id
     * @param gradeId 年级
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateParams(
        channelId: String?,
        packBuyId: String?,
        gradeId: Int?,
        activityStatus: Int,
        activityType: Int
    ) {
        this.channelId = channelId
        this.packBuyId = packBuyId
        this.gradeId = gradeId
        this.activityStatus = activityStatus
        this.activityType = activityType
        // The result is not returned here. It reaches handleDetail through the LiveData observers
        // registered in initView (which loads them itself where the page isn't made yet).
        if (view != null) viewModel.fetchCourseDetail(packBuyId, gradeId)
    }

    /**
     * 监听ViewModel的数据
     */
    private fun observeViewModel() {
        // Each LiveData has its own handler. The course detail rebuilds the list, the package
        // detail starts a purchase, and the purchase response only ends the loading states.
        viewModel.run {
            courseDetail.observe(this@AllPurchasedCourseListFragment) {
                handleDetail(it)
            }
            packageDetail.observe(this@AllPurchasedCourseListFragment) {
                handleBuyResponse(it)
            }
            purchaseResponse.observe(this@AllPurchasedCourseListFragment) {
                handleListResponse(it)
            }
        }
    }

    /**
     * 处理详情数据
     */
    private fun handleDetail(detail: AllPurchasedCourseDetailBean?) {
        dismissLoading()
        finishRefreshing()
        showNetFailView()
        // The tips box is shown only when courseText is non-empty. A null detail hides it.
        if (EmptyUtils.isEmpty(detail?.courseText)) {
            tipsLayout.visibility = View.GONE
        } else {
            tipsLayout.visibility = View.VISIBLE
            tipsText.text = detail?.courseText
        }
        // 清除之前的数据
        courseInfoList.clear()
        detailBean = detail
        // Each course is given its group's goodsGroupType, which getUnfinishedCourses filters on
        // later. For example, groups [type 1: A, B] and [type 2: C] give [A(1), B(1), C(2)]. A
        // null detail or null group lists leave the list empty.
        detail?.packBuyGoodsGroupList?.let {
            for (i in it) {
                val goodsGroupType = i.goodsGroupType
                val packBuyCourseList = i.packBuyCourseList
                packBuyCourseList?.let {
                    for (i in it) {
                        i.goodsGroupType = goodsGroupType
                        courseInfoList.add(i)
                    }
                }
            }
        }
        adapter.setList(courseInfoList)
    }

    /**
     * Starts a purchase of the returned package through the stored channel. A null response does
     * nothing.
     */
    private fun handleBuyResponse(response: CoursePackageDetailResponse?) {
        response?.run {
            CourseGoodsBuyHelper.buyCoursePackageByChannel(
                channelId,
                hostContext,
                this,
                1L
            )
        }
    }

    /**
     * Ends the loading and refresh states. When the adapter is empty, it registers this fragment
     * as the net-error click listener, so a click there leads to onRetry.
     */
    private fun handleListResponse(bean: ResponseBean<*>?) {
        dismissLoading()
        finishRefreshing()
        if (adapter.itemCount > 0) {
            return
        }
        setNetErrorClickListener(this)
    }

    /**
     * Counts the courses from the last handled detail.
     */
    fun getCourseCount() = courseInfoList.size

    /**
     * 完成刷新
     */
    private fun finishRefreshing() {
        // Only finishes the refresh when one is running.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh()
    }

    /**
     * Keeps only the type-2 groups that have at least one course whose goodsStatus is not 1. It
     * then sorts each kept group's courses by goodsStatus, ascending and in place, which also
     * reorders the lists inside detailBean. For example, statuses [3, 1, 2] become [1, 2, 3], and
     * a group whose courses are all status 1 is dropped. With no detail the result is an empty
     * list.
     */
    fun getSortedPackGroups(): List<AllPurchasedCourseGroupInfoBean> = detailBean?.packBuyGoodsGroupList?.let {
        it.filter { p -> p.goodsGroupType == 2 && (p.packBuyCourseList?.any { c -> c.goodsStatus != 1 } ?: false) }
    }?.run {
        forEach { Collections.sort(it.packBuyCourseList) { s, p -> s.goodsStatus - p.goodsStatus } }
        this
    } ?: ArrayList<AllPurchasedCourseGroupInfoBean>()

    /**
     * Returns the type-1 courses whose goodsStatus is not 1, read from the adapter's current data.
     */
    fun getUnfinishedCourses(): List<AllPurchasedCourseInfoBean> = adapter.data.let {
        it.filter { p -> p?.goodsGroupType == 1 && p.goodsStatus != 1 }
    }

    fun getAllCourses(): List<AllPurchasedCourseInfoBean> = adapter.data.let {
        it.filter { p -> p != null }
    }

    /**
     * The refresh layout keeps this listener, so the weak reference lets the fragment be
     * collected. Once it is gone, a refresh does nothing.
     */
    private class OnRefreshListenerImp(f: AllPurchasedCourseListFragment): OnRefreshListener {

        private val fragmentRef = WeakReference(f)

        override fun onRefresh(refreshLayout: RefreshLayout) {
            fragmentRef.get()?.also {
                it.viewModel.fetchCourseDetail(it.packBuyId, it.gradeId)
            }
        }

    }

    companion object {

        /**
         * Takes no arguments, because every parameter arrives later through updateParams.
         */
        fun newInstance() = AllPurchasedCourseListFragment()
    }
}
