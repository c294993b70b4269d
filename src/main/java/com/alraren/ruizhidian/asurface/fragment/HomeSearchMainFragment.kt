/*
 * Shows the course search start page: saved search history as clickable words, plus a hot search
 * list from the view model. History lives in shared preferences under "course_search_word" as a
 * JSON object whose keys are the saved words. readHistory parses it, refreshHistory turns the keys
 * into flow layout items, and clearing writes an empty object back. Clicking a word hands it to
 * the host SearchCourseActivity, and the history is reloaded whenever the fragment is shown again
 * after being hidden.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity
import com.alraren.ruizhidian.asurface.activity.SettingsActivity
import com.alraren.ruizhidian.asurface.adapter.HotSearchCourseAdapter
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.view.FlowTvLayout
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.viewModel.SearchCourseViewModel
import org.json.JSONObject

class HomeSearchMainFragment : BaseFragment() {
    private val viewModel: SearchCourseViewModel by viewModels()

    lateinit var flowLayout: FlowTvLayout
    lateinit var clearSearchRecord: FrameLayout
    lateinit var noSearchRecordTv: TextView
    lateinit var hotSearchRv: RecyclerView
    lateinit var adapter: HotSearchCourseAdapter
    lateinit var hotSearchLl: LinearLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_search_main
    }

    override fun initView(view: View?) {
        view!!.run {
            clearSearchRecord = findViewById(R.id.clearSearchRecordFl)
            flowLayout = findViewById(R.id.flowLayout)
            noSearchRecordTv = findViewById(R.id.noSearchRecordTv)
            hotSearchRv = findViewById(R.id.hotSearchRv)
            hotSearchLl = findViewById(R.id.hotSearchLl)
        }
        // Starts empty; rows arrive only through setData in the courseSearchList observer.
        adapter = HotSearchCourseAdapter(hostContext, arrayListOf())
        hotSearchRv.let {
            // Disables the list's own nested scrolling and declares a fixed size, so content
            // changes do not make it re-measure itself.
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(hostContext)
            it.setHasFixedSize(true)
            it.adapter = adapter
        }

        flowLayout.setMaxLines(3)
        flowLayout.setOnFlowItemClickListener { view ->
            onHistoryClick(view)
        }
        // Shown by default; refreshHistory hides it again when at least one saved word exists.
        noSearchRecordTv.visibility = View.VISIBLE
        bindListeners()
        refreshHistory()
        observeViewModel()

    }

    /**
     * 刷新搜索记录
     */
    private fun refreshHistory() {
        val jsonObject = readHistory()
        val searchHistoryList = mutableListOf<String>()
        // Only the keys become words; the stored values are never read.
        jsonObject.keys().forEach {
            searchHistoryList.add(it)
        }
        if (searchHistoryList.size == 0) {
            showNoSearchRecord()
        } else {
            flowLayout.removeAllViews()
            flowLayout.setTexts(searchHistoryList.toMutableList())
            noSearchRecordTv.visibility = View.GONE
            flowLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 清除搜索记录
     */
    private fun clearHistory() {
        // Writes an empty JSON object, which readHistory then parses to no keys.
        SharedPreferenceUtil.putString("course_search_word", "{}")
    }

    /**
     * Requires the host activity to be SearchCourseActivity; the cast throws ClassCastException
     * otherwise.
     */
    private fun onHistoryClick(view: TextView) {
        (activity as SearchCourseActivity).setKeyword(view.text.toString())
    }

    /**
     * 读取搜索记录
     */
    private fun readHistory(): JSONObject {
        // A missing value falls back to "{}"; stored text that is not a JSON object makes the
        // JSONObject constructor throw JSONException.
        return JSONObject(
            SharedPreferenceUtil.getStringWithDefault(
                "course_search_word",
                "{}"
            )
        )
    }

    private fun bindListeners() {
        clearSearchRecord.setOnClickListener {
            showClearDialog(it)
        }
    }

    private fun showClearDialog(view: View) {
        val builder = CommonTipsDialog.Builder()
        val alertDialog: CommonTipsDialog = builder.setContentRes(R.string.text_clear_search_record_dialog)
            .setLeftButtonText(resources.getString(R.string.cancel))
            .setRightButtonText(resources.getString(R.string.confirm))
            .setRightButtonListener { v: View, dialog: CommonTipsDialog -> onClearConfirmed(v, dialog) }
            .build()
        alertDialog.show(
            parentFragmentManager,
            SettingsActivity::class.java.simpleName
        )
    }

    /**
     * Clears storage and then hides the words directly instead of calling refreshHistory, which
     * would only read back the same empty result.
     */
    private fun onClearConfirmed(v: View, dialog: CommonTipsDialog) {
        clearHistory()
        showNoSearchRecord()
    }

    private fun observeViewModel() {
        viewModel.courseSearchList.observe(this@HomeSearchMainFragment) {
            // A null or empty list hides the whole hot search block.
            if (it != null && it.size > 0) {
                hotSearchLl.visibility = View.VISIBLE
                adapter.setData(it)
            } else {
                hotSearchLl.visibility = View.GONE
            }

        }
        // The load starts only after the observer is registered; its result comes back through
        // courseSearchList.
        viewModel.loadCourseSearchList()
    }

    private fun showNoSearchRecord() {
        noSearchRecordTv.visibility = View.VISIBLE
        flowLayout.removeAllViews()
        flowLayout.visibility = View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Re-reads preferences so that words saved while this fragment was hidden appear.
            refreshHistory()
        }
    }
}
