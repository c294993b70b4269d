/*
 * Shows one multiple-choice question card in one of two modes, chosen by the "type" argument: 0
 * for answering, any other value for review. initView only posts initQuestionViews to the view.
 * That method reads the arguments, binds the views and fills them from a QAQuestionResultBean or a
 * QAAnswerReviewResultBean. In answering mode the correct answer appears only through the option
 * view's callback; in review mode the answer, the analysis and the options are shown at once.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAAnswerReviewResultBean
import com.alraren.ruizhidian.bean.QAQuestionResultBean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.view.QuickPkAnswerView

/**
 * PK选择题答题卡片
 */
class QuickPkXuanZeFragment : BaseFragment() {

    // 题目文本
    private lateinit var questionTitleView: TextView
    // 题目配图
    private lateinit var  questionPicView: ImageView
    // 题目答案和说明
    private lateinit var questionAnswerView: TextView
    /**
     * Explanation label, filled only in review mode.
     */
    private lateinit var questionExplainView: TextView
    // 选项view
    private lateinit var questionSelectView: QuickPkAnswerView
    // 0-答题  其他-复盘
    private var questionType = 0
    // 答题数据
    private var questionData: QAQuestionResultBean? = null
    // 复盘页面使用的数据
    private var reviewData: QAAnswerReviewResultBean? = null


    override fun initView(view: View?) {
        // Setup is posted to the view's queue, so the lateinit views stay unset until the posted
        // block runs, after initView has returned.
        view?.post { initQuestionViews(view,this@QuickPkXuanZeFragment) }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_quickpk_problem_xuanze
    }

    private  fun initQuestionViews(view:View,fragment: QuickPkXuanZeFragment){
        // Throws if the fragment has no arguments; a missing "type" reads as 0, which selects
        // answering mode.
        questionType = arguments!!.getInt("type")
        if (questionType == 0){
            questionData = arguments!!.getSerializable("data") as QAQuestionResultBean?
        }else{
            // fragment is this same instance, so this sets the field that the review branch below
            // reads.
            fragment.reviewData = arguments!!.getSerializable("reviewData") as QAAnswerReviewResultBean?
        }
        // 题目文本
        questionTitleView = view.findViewById(R.id.tv_question_desc)
        //  题目配图
        questionPicView = view.findViewById(R.id.iv_question_pic)
        questionAnswerView = view.findViewById(R.id.tv_question_answer)
        questionExplainView = view.findViewById(R.id.tv_question_explain)
        questionSelectView  = view.findViewById(R.id.view_answer)
        if (questionType == 0){
            questionData?.let {
                if (it.questionResult != null) {
                    val questionResult = it.questionResult
                    questionTitleView.text = questionResult?.questionName
                    // A null or empty URL hides the picture; otherwise the image is loaded with
                    // its height adapted.
                    if (it.questionResult?.questionImageUrl.isNullOrEmpty()) {
                        questionPicView.visibility = View.GONE
                    } else {
                        GlideUtil.loadImageAdaptHeight(hostContext,it.questionResult?.questionImageUrl,questionPicView)
                    }
                    // An empty correctAnswerList gives no correct answer (null). Inside the
                    // callback, it is the lambda's own parameter, not the question data.
                    questionSelectView.populateOptions(it.questionResult!!, 0, it.questionResult?.optionAnswerList,it.questionResult!!.correctAnswerList?.firstOrNull()) {
                        // The answer label becomes visible only when QuickPkAnswerView invokes
                        // this callback.
                        questionAnswerView.visibility = View.VISIBLE
                        questionAnswerView.text = "正确答案："  +  it?.answerKey
                    }
                }
            }
        }else{
        reviewData?.let {
            questionTitleView.text = it.questionName
            if (it.questionImageUrl.isNullOrEmpty()) {
                questionPicView.visibility = View.GONE
            } else {
                GlideUtil.loadImageAdaptHeight(hostContext,it.questionImageUrl,questionPicView)
            }
            // Both labels are made visible first; the explanation is hidden again below when there
            // is no analysis.
            questionAnswerView.visibility = View.VISIBLE
            questionExplainView.visibility = View.VISIBLE
            if (it.analyse.isNullOrEmpty()) {
                questionExplainView.visibility = View.GONE
            } else {
                questionExplainView.visibility = View.VISIBLE
                questionExplainView.text = "解析：" + it.analyse
            }
            // Every option is checked, so if several are marked correct the last one's key is
            // shown; if none is, the label text is not set here.
            it.optionAnswerList?.forEach { o ->
                if (o.correct) {
                    questionAnswerView.text = "正确答案：" + o.answerKey
                }
            }
            questionSelectView.populateReviewOptions(0, it.optionAnswerList)
        }
        }
    }


}
