/*
 * Lets the user write a course evaluation and pick tags for the goods id passed in the start
 * intent, then submits both through CourseEvaluateViewModel. onCreate finds the views and attaches
 * observers to the view model's LiveData. It then clears the tag layout and asks the view model to
 * load tags; the loaded list is shown and cached in tagList for use at submit time. A successful
 * submit posts an EventBus event, opens the success screen and finishes this one, while a failed
 * submit only shows the response message as a toast.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CourseEvaluateTagBean
import com.alraren.ruizhidian.bean.event.CommitCourseEvaluateEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.SoftKeyBoardListener
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.EditTextNumberLayout
import com.alraren.ruizhidian.view.FlowTvSelectLayout
import com.alraren.ruizhidian.viewModel.CourseEvaluateViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 提交课程评价
 */
class CommitCourseEvaluateActivity : BaseActivity() {

    private val viewModel: CourseEvaluateViewModel by viewModels()
    private lateinit var editText: EditTextNumberLayout
    private lateinit var flowTv: FlowTvSelectLayout
    private lateinit var tagParent: LinearLayout
    private var keyboardListener: SoftKeyBoardListener? = null
    private var tagList: List<CourseEvaluateTagBean>? = null
    private var lastClickTime: Long = 0
    /**
     * Starts as an empty string, but onCreate overwrites it with the intent extra, which can be
     * null; submitEvaluate returns silently for null or empty.
     */
    private var goodsId: String? = ""

    companion object {
        /**
         * The extra key must match the one read in onCreate, or goodsId stays null and submitting
         * does nothing.
         */
        fun start(context: Context, goodsId: String) {
            val intent = Intent(context, CommitCourseEvaluateActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commit_course_evaluate)

        keyboardListener = SoftKeyBoardListener(this)
        goodsId = intent.getStringExtra("goods_id")

        initView()
        observeViewModel()

        resetTagLayout()
    }

    override fun onDestroy() {
        // Detaches the keyboard listener before the activity is torn down.
        keyboardListener?.removeLayoutListener()
        super.onDestroy()
    }

    private fun initView() {
        //状态栏颜色
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setTitleBackground(R.color.white)
        titleLayout.setTvTitle("发表课程评价")
        titleLayout.setTvRightTitle("提交")
        titleLayout.setTvRightTitleColor(R.color.rgbff5871)
        editText = findViewById(R.id.etnl_input_text)
        editText.setTextHintContent("请输入课程评价，不少于8个字")
        editText.setTextMax(800)
        editText.setTextSize(14f)
        editText.requestInputFocus()
        flowTv = findViewById(R.id.flow_tv_select)
        tagParent = findViewById(R.id.sv_parent_view)
        titleLayout.setTvRightTitleClickListener { onSubmitClick(it) }
    }

    private fun resetTagLayout() {
        // Limits selection to three tags and clears old tag views before the new load.
        flowTv.setMaxSelectCount(3)
        flowTv.removeAllViews()
        // 加载标签
        viewModel.loadTags()
    }

    private fun observeViewModel() {
        viewModel.tagList.observe(this) {
            showTags(it)
        }
        viewModel.tagListResponse.observe(this) {
            hideTagParent(it)
        }

        viewModel.submitResult.observe(this) {
            onCommitSuccess(it)
        }
        viewModel.submitResultResponse.observe(this) {
            showErrorToast(it)
        }
    }

    private fun showTags(list: List<CourseEvaluateTagBean>?) {
        // On an empty or null list, tagList keeps any earlier value, so submitEvaluate may still
        // read tags cached from a previous load.
        if (list.isNullOrEmpty()) {
            tagParent.visibility = View.GONE
        } else {
            this.tagList = list
            tagParent.visibility = View.VISIBLE
            // flowTv gets the same list instance that is cached in tagList; submitEvaluate later
            // reads isSelect from those beans.
            flowTv.setTags(list)
        }
    }

    private fun hideTagParent(bean: ResponseBean<*>?) {
        tagParent.visibility = View.GONE
    }

    private fun onCommitSuccess(s: String?) {
        EventBus.getDefault().post(CommitCourseEvaluateEvent())
        CommitCourseEvaluateSuccessActivity.start(this)
        finish()
    }

    private fun showErrorToast(bean: ResponseBean<*>?) {
        if (bean != null) {
            ToastUtils.showToast(bean.msg)
        }
    }

    private fun onSubmitClick(view: View) {
        // A text of 7 characters shows the toast and sends nothing; 8 or more go on to the
        // repeat-click check.
        if (editText.getTextContent().length < 8) {
            ToastUtils.showToast("字数不能少于8个字")
        } else {
            if (isRepeatClick()) {
                return
            }
            submitEvaluate()
        }
    }

    private fun isRepeatClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - lastClickTime
        // A click counts as a repeat when it comes 1 to 999 ms after the last accepted click.
        // lastClickTime only moves on accepted clicks, so with clicks at 0, 500 and 1200 ms the
        // second is dropped and the third is accepted.
        if (1 <= elapsed && elapsed < 1000) {
            return true
        }
        lastClickTime = currentTimeMillis
        return false
    }

    private fun submitEvaluate() {
        if (goodsId.isNullOrEmpty()) {
            return
        }
        // Joins selected label ids with "|". For example, selected ids 3 and 7 give "3|7" once the
        // trailing separator is removed; if nothing is selected, the result is an empty string.
        val labelIds = StringBuilder()
        val tags =
            tagList
        if (!tags.isNullOrEmpty()) {
            for (i in tags.indices) {
                val bean = tags[i]
                if (bean.isSelect) {
                    labelIds.append(bean.labelId)
                    labelIds.append("|")
                }
            }
            if (labelIds.endsWith("|")) {
                labelIds.deleteCharAt(labelIds.lastIndexOf("|"))
            }
        }
        // The !! cannot fail, because null and empty goodsId returned above.
        viewModel.submitEvaluation(
            goodsId!!,
            editText.getTextContent(),
            labelIds.toString()
        )
    }

    private fun registerKeyboardListener() {
        keyboardListener?.setKeyBoardListener(object : SoftKeyBoardListener.IOnSoftKeyBoardChangeListener {

            // Read once when the listener object is built and then changed by both callbacks;
            // assigning it back to editText applies the new margin.
            val layoutParams =
                editText.layoutParams as ConstraintLayout.LayoutParams

            override fun onKeyBoardHidden(height: Int) {
                layoutParams.bottomMargin = 0
                editText.layoutParams = layoutParams
            }

            override fun onKeyBoardShown(height: Int) {
                // Heights of zero or less leave the margin as it is.
                if (height <= 0) return
                layoutParams.bottomMargin = height
                editText.layoutParams = layoutParams
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each resume passes a fresh listener object to
        // setKeyBoardListener.
        registerKeyboardListener()
    }
}
