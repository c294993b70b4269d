/*
 * Shows a paged ranking list and the current user's own ranking row, for a type and date passed
 * through newInstance. initView binds the views, reads the arguments and observes two presenter
 * LiveData streams. onLoadingInit shows loading and requests the current page. Results on
 * rankingItem append rows and advance page, while rankingResponse only ends loading and shows the
 * empty view when no rows exist. Load-more requests the next page through a weakly held listener,
 * and pull-to-refresh only stops its indicator.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CompleteCourseRankingAdapter
import com.alraren.ruizhidian.bean.CompleteRankingBean
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout1
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.lang.ref.WeakReference

class RankingListFragment : BaseLoadFragment() {
    //加载控件
    private lateinit var refreshLayout: CustomSmartRefreshLayout1
    private lateinit var rvRanking: RecyclerView
    private lateinit var tvNoData: TextView



    private lateinit var ivNumMine: ImageView
    private lateinit var tvNumMine: TextView
    private lateinit var ivHeadPortraitMine: ImageView
    private lateinit var tvNameMine: TextView
    private lateinit var tvClockInDaysMine: TextView
    private lateinit var tvCompleteNumMine: TextView
    private lateinit var rankingMineParent: ConstraintLayout

    /**
     * Created on first use, which is the first observe call in initView.
     */
    private val presenter by lazy {
        TaskbarPresenter( hostContext)
    }

    private val rankingAdapter by lazy {
        CompleteCourseRankingAdapter()
    }

    /**
     * 1 shows the user's clock-in status in their own row, and any other value shows cumulative
     * days; it stays 1 only when the fragment has no arguments at all.
     */
    private var rankingType = 1
    private var rankingDate = ""
    /**
     * Next page to request. It starts at 1 and grows only after a non-empty page arrives, so an
     * empty or failed load asks for the same page again.
     */
    private var page = 1

    companion object{
        fun newInstance(rankingType: Int, date: String?): RankingListFragment {
            val targetFragment = RankingListFragment()
            val bundle = Bundle()
            bundle.putInt("study_data_ranking_type" , rankingType)
            // A null date is stored as null and read back as "" in initView, because getString
            // with a default returns the default for null values.
            bundle.putString("study_data_ranking_date" , date)
            targetFragment.arguments = bundle
            return targetFragment
        }

        /**
         * Companion helpers take the fragment explicitly and are called from the LiveData
         * observers in initView.
         */
        private fun onRankingLoaded(fragment: RankingListFragment, bean: CompleteRankingBean?) {
            fragment.dismissLoading()
            fragment.refreshLayout.finishLoadMore()
            // && binds tighter than ||, so the list shows when this page has rows or earlier pages
            // already filled the adapter. For example, an empty third page after two full pages
            // keeps the list visible and appends nothing, while an empty first load shows the
            // no-data view.
            if (bean != null && !EmptyUtils.isEmpty(bean.rankList) || !EmptyUtils.isEmpty(fragment.rankingAdapter.data)) {
                fragment.rvRanking.visibility = View.VISIBLE
                fragment.tvNoData.visibility = View.GONE
                fragment.rankingMineParent.visibility = View.VISIBLE
                if (bean != null && !EmptyUtils.isEmpty(bean.rankList)) {
                    fragment.page++
                    fragment.rankingAdapter.addData(bean.rankList)
                    // The user's own row is refreshed from every non-empty page.
                    fragment.showMineRanking(bean)
                }
            } else {
                fragment.rvRanking.visibility = View.GONE
                fragment.tvNoData.visibility = View.VISIBLE
            }
        }

        /**
         * Handles the other presenter stream: it only ends the loading state, and rows that are
         * already loaded stay on screen.
         */
        private fun onRankingResponse(fragment: RankingListFragment, bean: ResponseBean<*>?) {
            fragment.dismissLoading()
            fragment.refreshLayout.finishLoadMore()
            //bean可能为null
            //adapter数据源为空
            if (EmptyUtils.isEmpty(fragment.rankingAdapter.data)) {
                fragment.rvRanking.visibility = View.GONE
                fragment.tvNoData.visibility = View.VISIBLE
            }
        }
    }




     override fun initView(view: View?) {
        view?.run {
            this@RankingListFragment.refreshLayout = view.findViewById(R.id.refreshLayout)
            this@RankingListFragment.rvRanking = view.findViewById(R.id.rvRanking)
            this@RankingListFragment.tvNoData = view.findViewById(R.id.tvNoData)

             this@RankingListFragment.ivNumMine = view.findViewById(R.id.ivNumMine)
             this@RankingListFragment.tvNumMine = view.findViewById(R.id.tvNumMine)
             this@RankingListFragment.ivHeadPortraitMine = view.findViewById(R.id.ivHeadPortraitMine)
             this@RankingListFragment.tvNameMine = view.findViewById(R.id.tvNameMine)
             this@RankingListFragment.tvClockInDaysMine = view.findViewById(R.id.tvClockInDaysMine)
             this@RankingListFragment.tvCompleteNumMine = view.findViewById(R.id.tvCompleteNumMine)
             this@RankingListFragment.rankingMineParent = view.findViewById(R.id.rankingMineParent)
            // The listener holds the fragment only through a WeakReference.
            refreshLayout.setOnRefreshLoadMoreListener(OnRefreshLoadListenerImp(this@RankingListFragment))

            arguments?.run {
                rankingType = getInt("study_data_ranking_type")
                rankingDate = getString("study_data_ranking_date","")
            }

            rankingAdapter.setAdapterType(rankingType)
            rvRanking.adapter = rankingAdapter
        }
        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        presenter.rankingItem.observe(this){
            onRankingLoaded(this,it)
        }
        presenter.rankingResponse.observe(this){
            onRankingResponse( this ,it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking_list
    }
    override fun onLoadingInit() {
        showLoading()
        // Requests whatever page currently holds, which is 1 on the first load.
        requestRankingList()
    }

     fun showMineRanking(bean: CompleteRankingBean) {
            // Rank 0, ranks 1 to 3 and any negative rank take this branch. 0 shows "--", 1 and 2
            // get their medal icons, and 3 or a negative value falls to else and gets the third
            // icon. Ranks above 3 show the rank string instead.
            if (bean.rankNum <= 3) {
                ivNumMine.visibility = View.VISIBLE
                tvNumMine.visibility = View.GONE
                when (bean.rankNum) {
                    0 -> {
                        ivNumMine.visibility = View.GONE
                        tvNumMine.visibility = View.VISIBLE
                        tvNumMine.text = "--"
                    }
                    1 -> ivNumMine.setImageResource(R.mipmap.icon_ranking_one)
                    2 -> ivNumMine.setImageResource(R.mipmap.icon_ranking_two)
                    else -> ivNumMine.setImageResource(R.mipmap.icon_ranking_three)
                }
            } else {
                ivNumMine.visibility = View.GONE
                tvNumMine.visibility = View.VISIBLE
                tvNumMine.text = bean.rank
            }
            tvNameMine.text = bean.nickName
            if (rankingType == 1) {
                // A hasClockIn of 0 shows not clocked in; any other value shows clocked in.
                if (bean.hasClockIn == 0) {
                    tvClockInDaysMine.text = "未打卡"
                } else {
                    tvClockInDaysMine.text = "已打卡"
                }
            } else {
                // Other ranking types show the cumulative count with a days suffix.
                tvClockInDaysMine.text = bean.cumulativeNumStr + "天"
            }
            // Progress gets a minutes suffix for every ranking type.
            tvCompleteNumMine.text = bean.cumulativeProgressStr + "分钟"
            GlideUtil.loadCircleImage(bean.headImg,
                ivHeadPortraitMine,
                R.mipmap.user_default_avatar_mine,
                GlideUtil.GlideCircleTransform())
    }

     fun requestRankingList() {
        presenter.loadRankListV2(page, rankingType, rankingDate)
    }

    private class OnRefreshLoadListenerImp(fragment: RankingListFragment) : OnRefreshLoadMoreListener {
        private val fragmentRef: WeakReference<RankingListFragment>
        /**
         * Refresh only ends the indicator; it neither reloads the list nor resets page.
         */
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refreshLayout.finishRefresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // If the fragment has been garbage-collected, load-more does nothing.
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.requestRankingList()
            }
        }

        init {
            fragmentRef = WeakReference(fragment)
        }
    }
}
