/*
 * Shows one question in one of two modes picked by the "type" argument: with 0 it shows a live
 * question from a QAQuestionResultBean and lets QuickPkAnswerView handle the choice. With any
 * other value it shows a finished question from a QAAnswerReviewResultBean, with its correct
 * answer and analysis. initView defers all work to view.post, which reads the arguments, binds the
 * views and then fills them for the chosen mode. In live mode the correct-answer line stays hidden
 * until the answer view calls back.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAAnswerReviewResultBean
import com.alraren.ruizhidian.bean.QAOptionsBean
import com.alraren.ruizhidian.bean.QAQuestionResultBean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.view.QuickPkAnswerView

class QuickPkPanDuanFragment : BaseFragment() {


    /**
     * Mode flag taken from the arguments: 0 is the live question, any other value is review.
     */
    private var type = 0

    /**
     * Only the field that matches type is read from the arguments; the other stays null.
     */
    private var questionData: QAQuestionResultBean? = null
    private var reviewData: QAAnswerReviewResultBean? = null

    private lateinit var questionTitle: TextView
    private lateinit var questionPic: ImageView
    private lateinit var questionAnswer: TextView
    private lateinit var questionExplain: TextView
    private lateinit var questionSelectView: QuickPkAnswerView

    override fun getLayoutId(): Int {
        return R.layout.fragment_quickpk_problem_panduan
    }

    override fun initView(view: View?) {
        // The lateinit views are assigned only once this posted block runs, so any earlier use of
        // them throws UninitializedPropertyAccessException.
        view?.post {
            // getInt returns 0 when the key is missing, so a bundle without "type" selects live
            // mode.
            type = arguments!!.getInt("type")
            if (type == 0) {
                questionData = arguments!!.getSerializable("data") as QAQuestionResultBean?
            } else {
                reviewData = arguments!!.getSerializable("reviewData") as QAAnswerReviewResultBean?
            }
            questionTitle = view.findViewById(R.id.tv_question_desc)
            questionPic = view.findViewById(R.id.iv_question_pic)
            questionAnswer = view.findViewById(R.id.tv_question_answer)
            questionExplain = view.findViewById(R.id.tv_question_explain)
            questionSelectView = view.findViewById(R.id.view_answer)
            if (type == 0) {
                // A null questionData or questionResult fills nothing, so the views keep their
                // layout defaults.
                questionData?.let {
                    if (it.questionResult != null) {
                        questionTitle.text = it.questionResult?.questionName
                        if (it.questionResult?.questionImageUrl.isNullOrEmpty()) {
                            questionPic.visibility = View.GONE
                        } else {
                            GlideUtil.loadImageAdaptHeight(hostContext, it.questionResult?.questionImageUrl,questionPic)
                        }
                        val question=it.questionResult!!
                        val answerList = it.questionResult?.optionAnswerList
                        val correctAnwerList = it.questionResult?.correctAnswerList
                        // Only the first correct answer is handed to the answer view. An empty
                        // or null list passes null on.
                        val correctAnswer = correctAnwerList?.firstOrNull()
                        // The callback reveals the answer line only when the answer view reports
                        // an option, and shows that option's answerKey.
                        questionSelectView.populateOptions(question,1,answerList,correctAnswer) { data: QAOptionsBean? ->
                            questionAnswer.visibility = View.VISIBLE
                            questionAnswer.text = "正确答案：" + data?.answerKey
                        }
                    }
                }
            } else {
                // Review mode sets the answer line at once instead of waiting for a callback.
                reviewData?.let {
                    questionTitle.text = it.questionName
                    if (it.questionImageUrl.isNullOrEmpty()) {
                        questionPic.visibility = View.GONE
                    } else {
                        GlideUtil.loadImageAdaptHeight(hostContext, it.questionImageUrl,questionPic)
                    }
                    questionAnswer.visibility = View.VISIBLE
                    questionExplain.visibility = View.VISIBLE
                    // A null or empty analysis hides the explanation and overrides the VISIBLE set
                    // just above.
                    if (it.analyse.isNullOrEmpty()) {
                        questionExplain.visibility = View.GONE
                    } else {
                        questionExplain.visibility = View.VISIBLE
                        questionExplain.text = "解析：" + it.analyse
                    }
                    val reviewOptionList = it.optionAnswerList
                    reviewOptionList?.let {
                        // The loop does not stop at the first match. With A correct, B wrong and C
                        // correct, the label ends with C's answerKey. With no correct option, the
                        // text keeps its layout value.
                        for (item in it) {
                            if (item.correct) {
                                questionAnswer.text = "正确答案：" + item.answerKey
                            }
                        }
                    }
                    questionSelectView.populateReviewOptions(1, reviewOptionList)
                }
            }
        }
    }

}
