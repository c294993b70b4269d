/*
 * Shows an order survey dialog that opens on a tips panel showing the bean's gatherRemark and,
 * after the go-next button, steps through the bean's issueList one question at a time. Each option
 * click adds a QuestionFeedbackBean of issue id and option id to one shared feedbacks list. It
 * then either ends the survey or advances questionIndex and reloads the adapter with the next
 * question's options. The listener gets that same list through onThirdButtonClick when an option
 * of type 1 is picked, onSecondButtonClick after the last question, and onFirstButtonClick on
 * close. initView and the click handlers both read the question data from builder.bean.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.OrderQuestionAdapter
import com.alraren.ruizhidian.bean.OrderQuestionBean
import com.alraren.ruizhidian.bean.QuestionFeedbackBean
import com.alraren.ruizhidian.bean.QuestionOptionBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.interfaces.IOnQuestionDialogButtonListener
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.dpToPx

/**
 * 可以传入OrderQuestionBean
 *
 */
class OrderQuestionDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * Android re-creates fragments through a no-argument constructor; this one supplies an empty
     * Builder, so no bean or listener is set.
     */
    constructor() : this(Builder())

    /**
     * Answers in click order, one per answered or closed question; the same instance goes to every
     * listener callback, so it keeps growing across calls.
     */
    private var feedbacks: MutableList<QuestionFeedbackBean> = ArrayList()
    /**
     * Zero-based position of the shown question in issueList; the index label shows it plus one.
     */
    private var questionIndex: Int = 0
    private val builder: Builder = builder

    private fun onCloseClicked(tipsLayout: View, closeImage: ImageView, view: View) {
        // Without a listener nothing is recorded or reported, but the dialog is still dismissed.
        builder.listeners?.let {
            // 已进入答题页时，关闭视为当前问题未作答
            if (tipsLayout.visibility == View.GONE) {
                val issueList = builder.bean!!.issueList!!
                val bean = issueList[questionIndex]
                // Option id 0 is what a closed question records; closing on question 2 of 3 after
                // answering question 1 reports two feedbacks, the chosen option and then 0.
                val feedbackBean = QuestionFeedbackBean(bean.issueId, 0)
                feedbacks.add(feedbackBean)
            }
            it.onFirstButtonClick(closeImage, feedbacks, this)
        }
        dismiss()
    }

    /**
     * onCloseClicked later reads the tips panel visibility set here to tell which panel the user
     * closed from.
     */
    private fun onGoNextClicked(tipsLayout: View, questionLayout: LinearLayout, view: View) {
        tipsLayout.visibility = View.GONE
        questionLayout.visibility = View.VISIBLE
    }

    /**
     * Finds the views and wires the go-next, close and option-click handlers, then fills in the
     * first question if the bean has one; otherwise the adapter keeps the empty list set below.
     */
    override fun initView(root: View?, savedInstanceState: Bundle?) {
        var rvQuestion = root?.findViewById<RecyclerView>(R.id.rv_question)
        var questionIndexView = root?.findViewById<TextView>(R.id.tv_question_index)
        var tipsLayout = root?.findViewById<LinearLayout>(R.id.ll_question_tip)
        var questionLayout = root?.findViewById<LinearLayout>(R.id.ll_question_content)
        var tipsView = root?.findViewById<TextView>(R.id.tv_order_question_tip)
        root?.findViewById<TextView>(R.id.tv_go_next)?.setOnClickListener {
            onGoNextClicked(tipsLayout!!,questionLayout!!,it)
        }
        var closeImage = root?.findViewById<ImageView>(R.id.iv_close)
        var quesContent = root?.findViewById<TextView>(R.id.tv_quest_content)
        val adapter = OrderQuestionAdapter()
        val questionOptionBeanList = ArrayList<QuestionOptionBean>()
        rvQuestion?.adapter = adapter
        adapter.setList(questionOptionBeanList)
        closeImage?.setOnClickListener {
            onCloseClicked(tipsLayout!!,closeImage!!,it)
        }
        adapter.setItemClickListener {
            it?.let {
                val issueList = builder.bean!!.issueList!!
                val bean = issueList[questionIndex]
                val feedbackBean = QuestionFeedbackBean(bean.issueId, it.issueOptionId)
                feedbacks.add(feedbackBean)
                // An option of type 1 ends the survey at once with the answers so far, skipping
                // any remaining questions without advancing questionIndex.
                if (it.optionType == 1) {
                    builder.listeners?.let {
                        it.onThirdButtonClick(feedbacks, this)
                    }
                    return@setItemClickListener
                }
                // With 3 questions, a click at index 1 moves to index 2 and the label reads 3/3,
                // while a click at index 2 sends all three feedbacks to onSecondButtonClick.
                if (questionIndex == builder.bean!!.issueList!!.size - 1) {
                    if (builder.listeners != null) {
                        builder.listeners?.onSecondButtonClick(feedbacks, this)
                    }
                } else {
                    ++questionIndex
                    val issueList = builder.bean!!.issueList!!
                    val questionBean = issueList[questionIndex]
                    quesContent?.text = questionBean.issueName
                    questionIndexView?.text = "${questionIndex + 1}/${builder.bean!!.issueList!!.size}"
                    val list = builder.bean!!.issueList!!
                    adapter.setList(list[questionIndex].issueOptionList)
                    // Returns the list to the top so the new options do not open at the previous
                    // question's scroll offset.
                    rvQuestion?.scrollToPosition(0)
                }
            }
        }

        builder.let {
            if (it.bean != null) {
                tipsView?.text = it.bean!!.gatherRemark
                val questionBeans = it.bean!!.issueList
                if (questionBeans != null && questionBeans.isNotEmpty()) {
                    var questionBean = questionBeans[0]
                    // Each time the view is built, the survey restarts at the first question.
                    questionIndex = 0
                    questionIndexView?.text = "1/${questionBeans.size}"
                    quesContent?.text = questionBean.issueName
                    adapter.setList(questionBean.issueOptionList)
                }
            }
        }

    }

    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.gravity = Gravity.CENTER
        // Centered with 20dp left on each side; if 40dp is 120px on a 1080px-wide screen, the
        // dialog is 960px wide.
        params.width = ScreenUtils.getScreenWidth(context) - dpToPx(40)
        // Fixed height of 450dp, rounded to whole pixels.
        params.height = DeviceUtils.dpToPxRounded(context, 450)
        return params
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_order_question
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, OrderQuestionDialog>() {

        internal var bean: OrderQuestionBean? = null
        internal var listeners: IOnQuestionDialogButtonListener<OrderQuestionDialog>? = null

        /**
         * 设置bean
         */
        fun withBean(bean: OrderQuestionBean): Builder {
            // Turns literal backslash-n sequences in the remark into real line breaks so the tips
            // text can span lines; the passed bean itself is changed.
            if (!EmptyUtils.isEmpty(bean.gatherRemark)) {
                bean.gatherRemark = bean.gatherRemark?.replace("\\n", "\n")
            }
            this.bean = bean
            return this
        }

        fun withListener(listener: IOnQuestionDialogButtonListener<OrderQuestionDialog>): Builder {
            this.listeners = listener
            return this
        }


        override fun build(): OrderQuestionDialog {
            return OrderQuestionDialog(this)
        }

        override fun self(): Builder {
            return this
        }
    }
}
