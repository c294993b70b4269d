/*
 * Debounces search suggestions for the typed keyword. setKeyword stores the text and, while the
 * fragment is visible, restarts a one-second CountDownTimer. When the timer finishes, it asks
 * SearchCourseViewModel for suggestions, and the searchSuggestions LiveData fills the adapter. A
 * tapped suggestion goes back to the hosting SearchCourseActivity. Hiding the fragment stops the
 * timer and empties the list, and showing it again starts a fresh countdown.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity
import com.alraren.ruizhidian.asurface.adapter.SearchConnectiveAdapter
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.viewModel.SearchCourseViewModel

/**
 * 搜索联想页面
 */
class SearchConnectiveFragment : BaseFragment() {

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var adapter: SearchConnectiveAdapter

    private var keyword: String = ""

    private val viewModel: SearchCourseViewModel by viewModels()

    //定义一个CountDownTimer用于设置输入框在1秒后自动开始搜索
    val timerTask: CountDownTimer by lazy {
        // Runs for 1000 ms with an empty onTick, so only onFinish matters.
        object : CountDownTimer(1000, 500) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                fetchSuggestions()
            }
        }
    }

    private fun onSuggestionClicked(item: String) {
        (hostContext as SearchCourseActivity).applyKeyword(item)
    }

    /**
     * Uses whatever keyword holds when the timer fires, so only the last text set within the
     * second is looked up.
     */
    private fun fetchSuggestions() {
        viewModel.loadSearchSuggestions(keyword)
    }

    private fun observeResults() {
        viewModel.searchSuggestions.observe(this) {
            updateAdapter(it)
        }
    }

    private fun updateAdapter(list: List<String>?) {
        // A null or empty result is ignored, which leaves the previous suggestions on screen.
        if (isHidden) return
        if (list != null && list.isNotEmpty()) {
            adapter.replaceItems(list, true)
        }
    }

    /**
     * Cancelling before starting means each new keyword pushes the lookup back a full second
     * instead of running a second countdown.
     */
    private fun restartTimer() {
        timerTask.cancel()
        timerTask.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_search_connective
    }

    override fun initView(view: View?) {
        mRecyclerView = view!!.findViewById(R.id.searchConnectiveRv)
        mRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        adapter = SearchConnectiveAdapter(hostContext)
        mRecyclerView.adapter = adapter
        adapter.setClickListener {
            onSuggestionClicked(it)
        }
        // A keyword set before the view existed is not lost: isVisible was false then, so the
        // lookup starts here.
        observeResults()
        restartTimer()
    }

    fun setKeyword(key: String) {
        keyword = key
        if (isVisible) {
            restartTimer()
        }
    }

    /**
     * The adapter is lateinit, so this relies on initView having run.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            timerTask.cancel()
            adapter.clearItems(true)
        } else {
            restartTimer()
        }
    }
}
