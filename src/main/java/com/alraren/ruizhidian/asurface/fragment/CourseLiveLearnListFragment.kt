/*
 * Shows the live courses for one goods id: the id arrives through the "goods_id" argument set by
 * newInstance, initView wires up the list and asks the view model to load, and the observed
 * LiveData result is rendered by showLiveList. That method also caches the record list. The item
 * click handler indexes that cache by adapter position to join a live session, but first sends
 * users who are not logged in to the login route. Retrying through the fail view shows the loading
 * state and repeats the same load.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.LiveListAdapter
import com.alraren.ruizhidian.bean.DataBean
import com.alraren.ruizhidian.bean.LiveCourseDataBean
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.view.FailView
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration1
import com.alraren.ruizhidian.viewModel.LiveListFragmentViewModel
import com.alraren.ruizhidian.weblive.BjyLiveJoinUtil

class CourseLiveLearnListFragment : BaseLoadFragment(), FailView.OnNetErrorClickListener {
    private var goodsId: String? = null
    private val viewModel: LiveListFragmentViewModel by viewModels()
    private val adapter: LiveListAdapter by lazy {
        LiveListAdapter(true)
    }

    private lateinit var rvList: RecyclerView
    /**
     * Last non-null record list received; click positions are looked up here rather than in the
     * adapter, and it stays null until such a response arrives.
     */
    private var records: List<DataBean>? = null

    companion object {

        fun newInstance(goodsId: String): CourseLiveLearnListFragment {
            val fragment = CourseLiveLearnListFragment()
            val args = Bundle()
            args.putString("goods_id", goodsId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_live_learn_list
    }

    override fun initView(view: View?) {
        view?.apply {
            rvList = findViewById(R.id.rv_list)
            rvList.addItemDecoration(VerticalItemDecoration1(14, 20, 10))
            rvList.adapter = adapter
            // Must run before loadLiveLearnList below, which sends goodsId to the view model;
            // without the argument goodsId stays null.
            arguments?.let { goodsId = it.getString("goods_id") }
            bindListeners()
            loadLiveLearnList()
        }
    }

    private fun loadLiveLearnList() {
        viewModel.loadGoodsLiveCourses(goodsId) { _, _ ->
            dismissLoading()
            // Passes this fragment as the fail view's listener, so its onRetry override triggers
            // another load.
            setNetErrorClickListener(this)
        }
    }

    private fun bindListeners() {
        viewModel.goodsLiveCourses.observe(this@CourseLiveLearnListFragment) { liveCourse ->
            showLiveList(liveCourse)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
                return@setOnItemClickListener
            }
            // When no record list has arrived yet, records?.get yields null and that null is what
            // joinLive receives.
            BjyLiveJoinUtil.joinLive(context, records?.get(position))
        }

    }

    private fun showLiveList(liveCourse: LiveCourseDataBean?) {
        dismissLoading()
        showNetFailView()
        // The cached records are only replaced when the response carries a list
        val liveRecords = liveCourse?.records
        if (liveRecords == null) {
            showHoldState(R.mipmap.study_empty, "暂无数据")
            return
        }
        records = liveRecords
        if (liveRecords.isEmpty()) {
            showHoldState(R.mipmap.study_empty, "暂无数据")
            return
        }
        adapter.setList(liveRecords)
    }

    override fun onRetry() {
        showLoading()
        loadLiveLearnList()
    }

}
