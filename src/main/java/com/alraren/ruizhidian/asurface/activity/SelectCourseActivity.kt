/*
 * Shows a list of courses loaded through TaskbarPresenter and lets the user filter it by course
 * name. onCreate sets up the views, hands the "course_type" extra to the adapter, starts the load
 * and observes selectCourseList, and each non-empty emission becomes allCourses. A search builds
 * filteredCourses from allCourses and swaps the adapter's list, while an empty query restores the
 * full list. The search button's label also records the mode: it reads as search while idle and as
 * cancel after a filter, so one click either filters or clears the field.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.SelectCourseAdapter
import com.alraren.ruizhidian.bean.SelectCourseBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.decoration.VerticalItemBottomDecoration

class SelectCourseActivity : BaseActivity() {

    companion object {
        const val COURSE_TYPE_1 = 1
        const val COURSE_TYPE_2 = 2
        const val COURSE_TYPE_3 = 3
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android needs a
         * new task to start an activity from such a context.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, SelectCourseActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("course_type", type)
            context.startActivity(intent)
        }
    }

    private lateinit var courseList: RecyclerView
    private lateinit var searchEditText: EditText
    private lateinit var searchButton: TextView
    private lateinit var clearImage: ImageView
    private val presenter by lazy { TaskbarPresenter(this) }
    private val adapter by lazy { SelectCourseAdapter() }
    /**
     * Cleared and refilled on each search, and the adapter is given this same list instance.
     */
    var filteredCourses : MutableList<SelectCourseBean> = ArrayList()
    /**
     * Stays null until the first non-empty emission, and filterCourses does nothing while it is
     * null or empty.
     */
    private var allCourses : List<SelectCourseBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_course)
        titleLayout.setTvTitle("选择课程")
        courseList = findViewById(R.id.rvCourseList)
        searchEditText = findViewById(R.id.edit_search)
        searchButton = findViewById(R.id.searchTv)
        clearImage = findViewById(R.id.clear_image)
        courseList.addItemDecoration(VerticalItemBottomDecoration(DeviceUtils.dpToPxRounded(this, 10)))
        courseList.adapter = adapter
        // Falls back to 1, the value of COURSE_TYPE_1, when the caller gave no type.
        var type = intent.getIntExtra("course_type",1)
        adapter.setCourseType(type)
        presenter.loadSelectCourses()
        presenter.selectCourseList.observe(this, ::onCourseListChanged)

        bindListeners()
    }

    private fun onCourseListChanged(list: List<SelectCourseBean>?) {
        // A null or empty result only shows a toast, so the previous allCourses and adapter
        // contents stay as they were.
        if (EmptyUtils.isEmpty(list)) {
            ToastUtils.showToast("没有课程")
            return
        }
        allCourses = list
        adapter.setList(list)
    }


    private fun filterCourses(key: String) {
        if (EmptyUtils.isEmpty(allCourses)) {
            return
        }
        filteredCourses.clear()
        // An empty key restores the full list and turns the button back into a search button.
        if (EmptyUtils.isEmpty(key)) {
            adapter.setList(allCourses)
            courseList.scrollToPosition(0)
            searchButton.text = getString(R.string.text_search)
            return
        }
        searchButton.text = getString(R.string.cancel)
        hideKeyboard()
        allCourses?.forEach {
            // The match is a case-sensitive substring test, so the key "Math" matches "Advanced
            // Math" but not "math basics".
            if (it != null && !EmptyUtils.isEmpty(it.courseName)
                    && it.courseName!!.contains(key)) {
                filteredCourses.add(it)
            }
        }
        // Even with no matches the empty list is still passed to the adapter, so the old results
        // are cleared.
        if (filteredCourses.size == 0) {
            ToastUtils.showToast(getString(R.string.text_study_search_nodata))
        }
        adapter.setList(filteredCourses)
        courseList.scrollToPosition(0)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    private fun bindListeners() {
        searchEditText.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterCourses(searchEditText.text.toString())
                true
            } else {
                false
            }
        }
        // Tapping the field resets the label, so the next button click runs a search instead of
        // clearing the text.
        searchEditText.setOnClickListener { v ->
            searchButton.text = getString(R.string.text_search)
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // isEmpty is null only when s is null, and in that case neither branch runs.
                val isEmpty = s?.isEmpty()
                if (isEmpty == true) {
                    clearImage.visibility = View.GONE
                    // Clearing the text, whether from the clear icon or the cancel button, goes
                    // through here and restores the full list.
                    filterCourses("")
                } else if (isEmpty == false) {
                    clearImage.visibility = View.VISIBLE
                }
            }
        })
        searchButton.setOnClickListener { v ->
            if (getString(R.string.text_search) == searchButton.text.toString()) {
                filterCourses(searchEditText.text.toString())
            } else {
                searchEditText.setText("")
            }
        }
        clearImage.setOnClickListener { v ->
            searchEditText.setText("")
        }

    }

}
