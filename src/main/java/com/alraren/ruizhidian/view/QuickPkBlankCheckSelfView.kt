/*
 * Builds a vertical stack of fill-in-the-blank self-assessment rows, one per blank, each showing
 * the user's answer, the correct answer and a pair of verdict buttons. setCheckSelfData inflates
 * the rows and wires each button pair to write a verdict into an array shared by all rows; every
 * tap then calls submitAnswers, which posts the whole set over EventBus only once every blank has
 * a verdict. setReviewData inflates the same row layout with the stored verdict already marked and
 * posts nothing. Both methods only append rows, and neither removes existing children.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAAnswerOptionBean
import com.alraren.ruizhidian.bean.QABlankCheckBean
import com.alraren.ruizhidian.bean.QAOptionsBean
import com.alraren.ruizhidian.bean.QAReviewOptionsBean
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * 快问快答 填空题自评布局
 */
class QuickPkBlankCheckSelfView : LinearLayout {
    /**
     * Set by setCheckSelfData and sent with the submitted records, so it must be assigned before
     * any button can be tapped.
     */
    private var questionId: Long = 0

    var onClickListener: ((QAOptionsBean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
    }

    /**
     * 提交答题，所有填空项都自评后才提交
     */
    private fun submitAnswers(answerArray: Array<QABlankCheckBean?>) {
        // takeUnless yields null while any slot is still empty, so nothing is posted until the
        // last blank is judged. For example, with three blanks the first two taps post nothing,
        // and the third posts all three records in index order.
        answerArray.takeUnless {
            it.any { answer ->
                answer === null
            }
        }?.let {
            // Each record carries only answerContent and answerCorrect, and the bean's first field
            // is not sent.
            val answerRecords = JSONArray()
            it.forEach { item ->
                val jsonItem = JSONObject()
                jsonItem.apply {
                    put("answerContent", item?.answerContent)
                    put("answerCorrect", item?.answerCorrect)
                }
                answerRecords.put(jsonItem)
            }
            // Delivery of the answers is left to whichever EventBus subscriber handles
            // QAAnswerOptionBean.
            EventBus.getDefault().post(QAAnswerOptionBean(questionId, answerRecords))
        }
    }

    /**
     * 自评模式，设置数据
     */
    fun setCheckSelfData(
        questionId: Long,
        dataSource: ArrayList<QAOptionsBean>?,
        correctLists: ArrayList<QAOptionsBean>?,
    ) {
        // The method returns before questionId is stored, so null or empty data leaves both the
        // view and the previous id unchanged.
        if (dataSource.isNullOrEmpty()) return
        this.questionId = questionId
        dataSource.let {
            // All listeners created below capture this one array, and slot i belongs to row i.
            val answerArray = arrayOfNulls<QABlankCheckBean>(it.size)
            it.forEachIndexed { index, item ->
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.layout_qa_blank_checkself, this, false)
                val tvTianKongContent = itemView.findViewById(R.id.tv_tiankong_content) as TextView
                val tvCorrectAnswer = itemView.findViewById(R.id.tv_question_answer) as TextView
                val tvICorrect = itemView.findViewById(R.id.tv_i_correct) as TextView
                val tvIFail = itemView.findViewById(R.id.tv_i_fail) as TextView
                val bottomLine = itemView.findViewById(R.id.view_bottom_line) as ImageView
                tvTianKongContent.text = item.answerContent
                // correctLists is read at the same position as dataSource, so the two lists are
                // paired by index.
                tvCorrectAnswer.text = "正确答案："+ correctLists?.get(index)?.answerContent
                // Only the last row hides its divider.
                if (index == it.size - 1) {
                    bottomLine.visibility = GONE
                }
                // When the socket is down, the tap only shows a toast and the row stays unlocked,
                // so the user can choose again.
                tvICorrect.setOnClickListener { _ ->
                    if (!QASocketUtil.getInstance().isConnected()) {
                        ToastUtils.showToast(context.resources.getString(R.string.text_qa_socket_exception))
                        return@setOnClickListener
                    }
                    // Disabling the other button and making this one unclickable locks the row to
                    // a single verdict, so each slot is written at most once.
                    tvIFail.isEnabled = false
                    tvICorrect.setBackgroundResource(R.drawable.so5b58ffra10)
                    tvICorrect.setTextColor(resources.getColor(R.color.white))
                    tvICorrect.isClickable = false
                    // The third argument true records this blank as self-judged correct.
                    answerArray[index] = QABlankCheckBean("", item.answerContent, true)
                    submitAnswers(answerArray)
                }
                tvIFail.setOnClickListener { _ ->
                    if (!QASocketUtil.getInstance().isConnected()) {
                        ToastUtils.showToast(context.resources.getString(R.string.text_qa_socket_exception))
                        return@setOnClickListener
                    }
                    tvICorrect.isEnabled = false
                    tvIFail.setBackgroundResource(R.drawable.soff5871ra10)
                    tvIFail.setTextColor(resources.getColor(R.color.white))
                    tvIFail.isClickable = false
                    // Same as the correct branch, but it stores false and uses the other highlight
                    // colour.
                    answerArray[index] = QABlankCheckBean("", item.answerContent, false)
                    submitAnswers(answerArray)
                }
                addView(itemView)
            }
        }
        requestLayout()
    }

    /**
     * 复盘数据
     */
    fun setReviewData(dataSource: ArrayList<QAReviewOptionsBean>?) {
        // Review rows show the stored verdict from item.correct with the same styling a live tap
        // applies, and they have no click handlers.
        dataSource?.forEach { item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_qa_blank_checkself, this, false)
            val tvTianKongContent = itemView.findViewById(R.id.tv_tiankong_content) as TextView
            val tvCorrectAnswer = itemView.findViewById(R.id.tv_question_answer) as TextView
            val tvICorrect = itemView.findViewById(R.id.tv_i_correct) as TextView
            val tvIFail = itemView.findViewById(R.id.tv_i_fail) as TextView
            val bottomLine = itemView.findViewById(R.id.view_bottom_line) as ImageView
            tvTianKongContent.text = item.userAnswerContent
            tvCorrectAnswer.text = "正确答案："+ item.optionContent
            if (item.correct) {
                tvIFail.isEnabled = false
                tvICorrect.setBackgroundResource(R.drawable.so5b58ffra10)
                tvICorrect.setTextColor(resources.getColor(R.color.white))
                tvICorrect.isClickable = false
            } else {
                tvICorrect.isEnabled = false
                tvIFail.setBackgroundResource(R.drawable.soff5871ra10)
                tvIFail.setTextColor(resources.getColor(R.color.white))
                tvIFail.isClickable = false
            }
            addView(itemView)
        }
        requestLayout()
    }
}
