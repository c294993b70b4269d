/*
 * Runs the course search screen, where one text field decides which of three fragments fills the
 * homeSearchFl container. While the user types, an empty field shows HomeSearchMainFragment and
 * any other text shows SearchConnectiveFragment with that text. A search from the button, the
 * keyboard's search action, setKeyword or applyKeyword shows SearchCourseResultFragment and saves
 * the word to a history stored as JSON in shared preferences. showFragment keeps only
 * currentFragment visible. The searchFromHistory flag lets text set from code skip the typing
 * path, and the view model's hot word, set as the hint, is searched when the field is empty.
 */
package com.alraren.ruizhidian.asurface.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.fragment.HomeSearchMainFragment
import com.alraren.ruizhidian.asurface.fragment.SearchConnectiveFragment
import com.alraren.ruizhidian.asurface.fragment.SearchCourseResultFragment
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.viewModel.SearchCourseViewModel
import org.json.JSONObject

class SearchCourseActivity : BaseActivity() {

    /**
     * The fragment that showFragment last made visible. It is null only until the first call from
     * initView.
     */
    var currentFragment: Fragment? = null
    lateinit var searchBackLayout: FrameLayout
    lateinit var clearImage: ImageView
    lateinit var searchEdit: EditText
    lateinit var searchButton: TextView
    lateinit var homeSearchLayout: FrameLayout
    lateinit var searchLayout: LinearLayout

    /**
     * Set just before setText in setKeyword and applyKeyword. The next afterTextChanged clears it
     * instead of switching fragments, so the search that follows keeps the result fragment on
     * screen.
     */
    var searchFromHistory = false

    lateinit var homeSearchMainFragment: HomeSearchMainFragment

    lateinit var connectiveFragment: SearchConnectiveFragment
    lateinit var searchResultFragment: SearchCourseResultFragment
    private val viewModel: SearchCourseViewModel by viewModels()

    private fun bindListeners() {
        searchBackLayout.setOnClickListener(this::onBackClick)
        clearImage.setOnClickListener(this::onClearClick)
        searchButton.setOnClickListener(this::onSearchClick)
        searchEdit.setOnEditorActionListener(this::onEditorAction)
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The clear button is visible only while the field has text.
                    clearImage.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                }
                if (searchFromHistory) {
                    searchFromHistory = false
                } else {
                    // Each user edit, including clearing through onClearClick, switches between
                    // the main and connective fragments.
                    updateFragmentForInput()
                }
            }
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onClearClick(view: View) {
        // This goes through afterTextChanged, which hides the clear image and brings back the main
        // fragment.
        searchEdit.setText("")
    }

    private fun onSearchClick(view: View) {
        this.search(searchEdit.text.toString())
    }

    private fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        return if (i == EditorInfo.IME_ACTION_SEARCH) {
            this.search(searchEdit.text.toString())
            // Returns true only for the search action, marking it handled; other actions return
            // false and stay unhandled here.
            true
        } else {
            false
        }
    }

    private fun observeViewModel() {
        viewModel.hotWord.observe(this, this::onHintChanged)
        // Requests the hot word, which onHintChanged then sets as the field's hint.
        viewModel.loadHotWord()
    }

    private fun onHintChanged(hint: String?) {
        // A null or empty hot word keeps the current hint.
        if (TextUtils.isEmpty(hint)) {
            return
        }
        searchEdit.hint = hint
    }

    // 保存历史记录
    private fun saveSearchHistory(word: String) {
        // The history is one JSON object that maps each word to itself. When nothing is stored, it
        // starts from "{}".
        val info = SharedPreferenceUtil.getStringWithDefault(SharedPreferenceUtil.COURSE_SEARCH_WORD, "{}")
        val jsonObject = JSONObject(info)
        if (jsonObject.has(word)) {
            // 如果存在节点，删除再重新加入
            jsonObject.remove(word)
        }
        // Keys are unique, so a repeated word never raises the count; removing it first makes put
        // add it again as a new entry.
        jsonObject.put(word, word)
        val names = jsonObject.names()
        // names() cannot be null here, because the put above leaves at least one key. Example:
        // with 20 words stored, a new 21st word gives length 21, and the first key the iterator
        // yields is removed, leaving 20.
        if (names.length() > 20) {
            val iterator = jsonObject.keys()
            if (iterator.hasNext()) {
                jsonObject.remove(iterator.next())
            }
        }
        SharedPreferenceUtil.putString(SharedPreferenceUtil.COURSE_SEARCH_WORD, jsonObject.toString())
    }


    private fun initView() {
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.visibility = View.GONE

        searchBackLayout = findViewById(R.id.fl_search_back)
        clearImage = findViewById(R.id.clear_image)
        searchEdit = findViewById(R.id.edit_search)
        searchButton = findViewById(R.id.searchTv)
        homeSearchLayout = findViewById(R.id.homeSearchFl)
        searchLayout = findViewById(R.id.searchLayoutLl)

        // All three fragments are created once and reused. Only the main one is attached now; the
        // other two are added on their first showFragment.
        homeSearchMainFragment = HomeSearchMainFragment()
        connectiveFragment = SearchConnectiveFragment()
        searchResultFragment = SearchCourseResultFragment()
        showFragment(homeSearchMainFragment)
    }

    private fun updateFragmentForInput() {
        if (searchEdit.text.toString().isEmpty()) {
            showFragment(homeSearchMainFragment)
        } else {
            connectiveFragment.setKeyword(searchEdit.text.toString())
            showFragment(connectiveFragment)
        }
    }

    private fun showFragment(searchFragment: Fragment?) {
        // Asking for the fragment already shown does nothing, so typing more into the connective
        // view commits no transaction.
        if (currentFragment != searchFragment) {
            val ft = supportFragmentManager.beginTransaction()
            // A null argument returns here, with nothing committed and currentFragment unchanged.
            searchFragment ?: return
            if (searchFragment.isAdded) {
                ft.show(searchFragment)
            } else {
                // On first use the fragment is added to the homeSearchFl container; later calls
                // only show it again.
                ft.add(R.id.homeSearchFl, searchFragment)
            }
            // 只显示当前Fragment，隐藏其他
            if (currentFragment != null) ft.hide(currentFragment!!)
            currentFragment = searchFragment
            // commitAllowingStateLoss lets the switch run even after the activity's state has been
            // saved; that change is then not part of the saved state.
            ft.commitAllowingStateLoss()
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    // 展示软键盘
    fun showKeyboard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 4)
    }

    fun setKeyword(word: String) {
        searchFromHistory = true
        searchEdit.setText(word)
        // Moves the cursor to the end of the new text.
        searchEdit.setSelection(searchEdit.text.length)
        search(word)
    }

    fun applyKeyword(word: String) {
        searchFromHistory = true
        searchEdit.setText(word)
        // Same steps as setKeyword.
        searchEdit.setSelection(searchEdit.text.length)
        search(word)
    }

    fun search(word: String) {
        if (word.isEmpty()) {
            // An empty word falls back to the hint only when the hint is non-empty and differs
            // from the default text_search_hint string. setKeyword then calls search again with
            // that non-empty hint, so the recursion stops there. Otherwise a toast asks for a
            // course name.
            if (searchEdit.hint != null && searchEdit.hint.length != 0 && !resources.getString(R.string.text_search_hint)
                    .equals(
                        searchEdit.hint
                    )
            ) {
                setKeyword(searchEdit.hint.toString())
            } else {
                ToastUtils.showToast(resources.getString(R.string.text_please_input_course_name))
            }
            return
        }
        // A non-empty word hides the keyboard and records the history. The word is passed to the
        // result fragment before that fragment is shown.
        hideKeyboard()
        saveSearchHistory(word)
        searchResultFragment.setKeyword(word)
        showFragment(searchResultFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_search)
        // initView must come first, because bindListeners and observeViewModel use the lateinit
        // views it assigns, and reading one before it is assigned throws.
        initView()
        bindListeners()
        observeViewModel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs every time the window regains focus, such as on returning from the web or another
        // activity, so the keyboard reopens each time.
        if (hasFocus) {
            this.showKeyboard(searchEdit)
        }
    }

}
