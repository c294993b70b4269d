/*
 * Shows a fill-in question in one of two modes picked by the "type" argument. In live mode (type
 * 0) the answer view is built from correctAnswerList, the title's underscores are widened, and the
 * commit button runs submitAnswer. submitAnswer requires every blank to be filled and the socket
 * to be connected, then hides the inputs and hands the typed answers and the correct list to
 * blankCheckSelfView. In review mode the inputs and commit button are hidden, the analysis shows
 * when present, and the review option list goes to blankCheckSelfView. As in live mode, every view
 * is bound inside view.post.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAAnswerReviewResultBean
import com.alraren.ruizhidian.bean.QAOptionsBean
import com.alraren.ruizhidian.bean.QAQuestionResultBean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.EditTextUtils
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.QuickPkBlankAnswerView
import com.alraren.ruizhidian.view.QuickPkBlankCheckSelfView

class QuickPkTianKongFragment : BaseFragment() {

    /**
     * 0 selects the live question; any other value selects review.
     */
    private var type = 0

    private var questionData: QAQuestionResultBean? = null
    private var reviewData: QAAnswerReviewResultBean? = null

    private lateinit var commitButton: CardView
    private lateinit var questionTitle: TextView
    private lateinit var questionPic: ImageView
    private lateinit var answerView: QuickPkBlankAnswerView
    private lateinit var questionExplain: TextView
    private lateinit var zipanduanParentLayout: LinearLayout
    private lateinit var zipanduanTipText: TextView
    private lateinit var blankCheckSelfView: QuickPkBlankCheckSelfView

    override fun getLayoutId(): Int {
        return R.layout.fragment_quickpk_problem_tiankongti
    }

    override fun initView(view: View?) {
        // Views are bound inside the posted block, so the lateinit fields are unset until it runs.
        view?.post {
            type = arguments!!.getInt("type")
            if (type == 0) {
                questionData = arguments!!.getSerializable("data") as QAQuestionResultBean?
            } else {
                reviewData = arguments!!.getSerializable("reviewData") as QAAnswerReviewResultBean?
            }
            commitButton = view.findViewById(R.id.btn_commit)
            questionTitle = view.findViewById(R.id.tv_question_desc)
            questionPic = view.findViewById(R.id.iv_question_pic)
            answerView = view.findViewById(R.id.view_answer)
            questionExplain = view.findViewById(R.id.tv_question_explain)
            zipanduanParentLayout = view.findViewById(R.id.ll_blank_zipanduan)
            zipanduanTipText = view.findViewById(R.id.tv_blank_zipanduan_tip)
            blankCheckSelfView = view.findViewById(R.id.view_blank_check)
            if (type == 0) {
                commitButton.visibility = View.VISIBLE
                questionData?.let {
                    if (it.questionResult != null) {
                        val question = it.questionResult!!
                        // submitAnswer reads an EditText with id et_answer_desc from each child of
                        // answerView, so every child built here must contain that id.
                        answerView.setDatas(question.correctAnswerList)
                        var desc = question.questionName
                        // Each single underscore becomes four, so "a_b" becomes "a____b" and "__"
                        // becomes eight underscores. A null name stays null.
                        desc = desc?.replace("_", "____")
                        questionTitle.text =desc
                        if (question.questionImageUrl.isNullOrEmpty()) {
                            questionPic.visibility = View.GONE
                        } else {
                            GlideUtil.loadImageAdaptHeight(hostContext, question.questionImageUrl,questionPic)
                        }
                        // The listener captures this bean, whose questionResult was non-null here,
                        // and submitAnswer dereferences it with !!.
                        commitButton.setOnClickListener { v -> submitAnswer(it, v) }
                    }
                }
            } else {
                // In review mode there is no input, so the commit button, the answer view and the
                // tip are hidden and the self-check layout is shown.
                commitButton.visibility = View.GONE
                questionExplain.visibility = View.VISIBLE
                zipanduanParentLayout.visibility = View.VISIBLE
                zipanduanTipText.visibility = View.GONE
                answerView.visibility = View.GONE
                reviewData?.let {
                    questionTitle.text = it.questionName?.replace("_", "____")
                    if (it.questionImageUrl.isNullOrEmpty()) {
                        questionPic.visibility = View.GONE
                    } else {
                        GlideUtil.loadImageAdaptHeight(hostContext, it.questionImageUrl,questionPic)
                    }
                    if (it.analyse.isNullOrEmpty()) {
                        questionExplain.visibility = View.GONE
                    } else {
                        questionExplain.visibility = View.VISIBLE
                        questionExplain.text = "解析：" + it.analyse
                    }
                    val reviewOptionList = it.optionAnswerList
                    // A null option list leaves blankCheckSelfView without review data.
                    reviewOptionList?.let { list ->
                        blankCheckSelfView.setReviewData(list)
                    }
                }
            }
        }
    }

    /**
     * Checks blanks, then the socket, before changing any UI. Both checks return early with a
     * toast, so a failed submit leaves the inputs and the button as they were for a retry. A blank
     * holding only spaces passes, because isEmpty does not trim.
     */
    private fun submitAnswer(data: QAQuestionResultBean, v: View) {
        val count = answerView.childCount
        for (i in 0 until count) {
            val view = answerView.getChildAt(i)
            val editText = view.findViewById<EditText>(R.id.et_answer_desc)
            val answer = editText.text.toString()
            // The first empty blank stops the loop, so only one toast shows however many blanks
            // are empty.
            if (answer.isEmpty()) {
                ToastUtils.showToast("请输入答案")
                return
            }
        }
        if (!QASocketUtil.getInstance().isConnected) {
            ToastUtils.showToast(hostContext.resources.getString(R.string.text_qa_socket_exception))
            return
        }
        EditTextUtils.hideSoftInput(context, commitButton)
        // The UI switches from input to self-check only after both checks pass.
        commitButton.visibility = View.GONE
        answerView.visibility = View.GONE
        zipanduanParentLayout.visibility = View.VISIBLE
        val answerList = ArrayList<QAOptionsBean>()
        val blankCount = answerView.childCount
        for (i in 0 until blankCount) {
            val view = answerView.getChildAt(i)
            val editText = view.findViewById<EditText>(R.id.et_answer_desc)
            // Answers are added in child order, so entry i matches blank i. The first constructor
            // argument is left empty.
            answerList.add(QAOptionsBean("", editText.text.toString()))
        }
        // blankCheckSelfView gets the question id, the typed answers in blank order and the
        // correct list, all from the same bean.
        blankCheckSelfView.setCheckSelfData(data.questionResult!!.questionId, answerList, data.questionResult!!.correctAnswerList)
    }

    /**
     * Index 0 holds the same character that getBlankAnswerLabel uses as the tens marker, and
     * indexes 1 to 9 give the single digits.
     */
    private val chineseDigits = arrayOf("十", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private fun getBlankAnswerLabel(index: Int): String {
        // Any index above 99 gets a fixed label with no number. A negative index gives a negative
        // remainder and throws ArrayIndexOutOfBoundsException.
        if (index > 99) {
            return "填空项正确答案："
        }
        val ten = index / 10
        val single = index % 10
        // For 0 to 9 the label holds one array element, so index 0 shows chineseDigits[0], the
        // tens marker.
        if (ten == 0) {
            return "第" + chineseDigits[single] + "填空项正确答案："
        }
        var tempStr = ""
        // For 10 to 19 the marker stands alone; for 20 to 99 the tens digit comes first. For 25,
        // ten is 2 and single is 5, giving chineseDigits[2], the marker, then chineseDigits[5].
        tempStr = if (ten == 1) {
            "十"
        } else {
            chineseDigits[ten] + "十"
        }
        // A zero units digit adds nothing, so 10 is the marker alone and 30 is chineseDigits[3]
        // plus the marker.
        if (single != 0) {
            tempStr = tempStr + chineseDigits[single]
        }
        return "第" + tempStr + "填空项正确答案："
    }


}
