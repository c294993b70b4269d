/*
 * Builds a vertical list of answer rows for one quiz question and handles the single choice a
 * player makes. populateOptions inflates one row per option, tags it with the option's answerKey
 * and attaches a QuickPkAnswerClickListener. A click locks every row, colors the picked row blue
 * with a check or red with a cross, highlights the correct row by tag when the pick was wrong,
 * then posts the answer on EventBus and calls the caller's callback. populateReviewOptions builds
 * the same rows for display only, colored from flags already in the review data. Neither method
 * removes existing children, so each call appends rows after those already present.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAAnswerOptionBean
import com.alraren.ruizhidian.bean.QAOptionsBean
import com.alraren.ruizhidian.bean.QAQuestionRealResult
import com.alraren.ruizhidian.bean.QAReviewOptionsBean
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/*
*quickpk 选项
*
* */
class QuickPkAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Held by setOnClickListener and returned by getOnClickListener; populateOptions takes its own
     * callback argument instead of reading this field.
     */
    private var optionClickListener: ((bean: QAOptionsBean?) -> Unit)? = null

    init {
        initOrientation(context)
    }

    /**
     * Called from a click so every row stops taking clicks once one answer is chosen, and later
     * taps anywhere in the list are ignored.
     */
    private fun disableClicks() {
        for (i in 0 until childCount) {
            getChildAt(i).isClickable = false
        }
    }

    private fun initOrientation(context: Context) {
        orientation = VERTICAL
    }

    /**
     * Finds the row whose tag equals the correct answerKey and paints it blue with the white check
     * icon; it stops at the first match and marks nothing when no tag matches.
     */
    private fun markCorrectAnswer(correctAnswer: QAOptionsBean?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (correctAnswer?.answerKey == child.tag) {
                val flAnswerParent = child.findViewById<FrameLayout>(R.id.fl_answer_parent)
                val tvAnswerDesc = child.findViewById<TextView>(R.id.tv_answer_desc)
                //设置文字颜色白色
                tvAnswerDesc.setTextColor(context.resources.getColor(R.color.white))
                //设置icon白色
                tvAnswerDesc.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.mipmap.icon_quickpk_correct_white),
                    null
                )
                //设置背景蓝色
                flAnswerParent.setBackgroundResource(R.drawable.so5b58ffra10)
                return
            }
        }
    }

    /**
     * orientation here is this method's parameter, not the LinearLayout property; 0 selects
     * left-aligned text, and any other value keeps the layout's own placement. A null options list
     * adds nothing but still requests layout.
     */
    fun populateOptions(
        questionBean: QAQuestionRealResult,
        orientation: Int,
        options: List<QAOptionsBean>?,
        correctAnswer: QAOptionsBean?,
        optionClickListener: ((bean: QAOptionsBean?) -> Unit)?
    ) {
        if (options != null) {
            var tvContent: TextView? = null
            var flParent: FrameLayout? = null
            options.forEachIndexed { index, optionsBean ->
                val optionView = LayoutInflater.from(context)
                    .inflate(R.layout.item_quickpkanswer, this, false)
                // The tag links the row to its option, so the click handler and markCorrectAnswer
                // can compare rows with the correct answerKey.
                optionView.tag = optionsBean.answerKey
                flParent = optionView.findViewById(R.id.fl_answer_parent)
                tvContent = optionView.findViewById(R.id.tv_answer_desc)
                // For orientation 0 the text is left-aligned with 60 dp left and 40 dp right
                // margins, converted to pixels for this device.
                if (orientation == 0) {
                    val layoutParams = tvContent!!.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.LEFT
                    layoutParams.leftMargin = DimenUtil.dpToPx(context, 60)
                    layoutParams.rightMargin = DimenUtil.dpToPx(context, 40)
                }

                tvContent?.text = optionsBean.answerContent
                // Each row gets its own listener holding that row's views and option, so the
                // handler colors the tapped row even though the outer tvContent and flParent vars
                // are reassigned on every pass.
                optionView.setOnClickListener(
                    QuickPkAnswerClickListener(
                        optionView,
                        correctAnswer,
                        tvContent,
                        flParent,
                        optionsBean,
                        questionBean,
                        optionClickListener
                    )
                )
                // inflate was called with attachToRoot false, so the row joins the list only here,
                // in option order.
                addView(optionView)
            }

        }

        requestLayout()
    }

    /**
     * No click listeners are attached, so these rows only show the result.
     */
    fun populateReviewOptions(
        orientation: Int,
        options: ArrayList<QAReviewOptionsBean>?
    ) {
        if (options != null) {
            var tvContent: TextView? = null
            var flParent: FrameLayout? = null
            options.forEachIndexed { index, optionsBean ->
                val optionView = LayoutInflater.from(context)
                    .inflate(R.layout.item_quickpkanswer, this, false)
                flParent = optionView.findViewById(R.id.fl_answer_parent)
                tvContent = optionView.findViewById(R.id.tv_answer_desc)
                if (orientation == 0) {
                    val layoutParams = tvContent!!.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.LEFT
                    layoutParams.leftMargin = DimenUtil.dpToPx(context, 60)
                    layoutParams.rightMargin = DimenUtil.dpToPx(context, 40)
                }
                tvContent?.text = optionsBean.optionContent
                // correct takes precedence, so a row that is both correct and userChecked is shown
                // blue; a row that is neither keeps the layout's default look.
                if (optionsBean.correct)
                {
                    tvContent?.setTextColor(context.resources.getColor(R.color.white))
                    //设置icon白色
                    tvContent?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.mipmap.icon_quickpk_correct_white),
                        null
                    )
                    //设置颜色蓝色
                    flParent?.setBackgroundResource(R.drawable.so5b58ffra10)
                }else if (optionsBean.userChecked)
                {
                    tvContent?.setTextColor(context.resources.getColor(R.color.white))
                    //设置icon白色
                    tvContent?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.mipmap.icon_quickpk_error_white),
                        null
                    )
                    //设置颜色红色
                    flParent?.setBackgroundResource(R.drawable.soff5871ra10)
                }
                addView(optionView)
            }
        }

        requestLayout()
    }

    inner class QuickPkAnswerClickListener(
        var optionView: View,
        var correctAnswer: QAOptionsBean?,
        var tvContent: TextView?,
        var flParent: FrameLayout?,
        var optionsBean: QAOptionsBean,
        val questionBean: QAQuestionRealResult,
        val optionClickListener: ((bean: QAOptionsBean?) -> Unit)?
    ) :
        OnClickListener {
        /**
         * Order matters: the connection check comes first, then the rows are locked, colored and
         * the answer is sent, and the callback runs last.
         */
        override fun onClick(v: View?) {
            // With no socket connection the tap only shows a toast and returns before
            // disableClicks, so the rows stay clickable and the player can tap again.
            if (!QASocketUtil.getInstance().isConnected)
            {
                ToastUtils.showToast(context.resources.getString(R.string.text_qa_socket_exception))
                return
            }
            disableClicks()
            // If correctAnswer is null, the tag is compared with null, so a row with a non-null
            // key takes the wrong-answer branch.
            if (optionView.tag == correctAnswer?.answerKey) {
                //设置文字颜色白色
                tvContent?.setTextColor(context.resources.getColor(R.color.white))
                //设置icon白色
                tvContent?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.mipmap.icon_quickpk_correct_white),
                    null
                )
                //设置颜色蓝色
                flParent?.setBackgroundResource(R.drawable.so5b58ffra10)

            } else {
//                错误
                //设置文字颜色白色
                tvContent?.setTextColor(context.resources.getColor(R.color.white))
                //设置icon白色
                tvContent?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.mipmap.icon_quickpk_error_white),
                    null
                )
                //设置颜色红色
                flParent?.setBackgroundResource(R.drawable.soff5871ra10)
                //正确答案标中
                markCorrectAnswer(correctAnswer)
            }

            //发送消息
            val jsonArray = JSONArray()
            // The payload is a one-element array such as
            // [{"answerKey":"B","answerContent":"..."}], wrapped in QAAnswerOptionBean with the
            // question's id.
            val json = JSONObject()
            json.put("answerKey", optionsBean.answerKey)
            json.put("answerContent", optionsBean.answerContent)
            jsonArray.put(json)
            //此时因该包括两部分数据  1.解析出用户选了哪个 ID  2.\用户选择的KEY
            EventBus.getDefault().post(QAAnswerOptionBean(questionBean.questionId, jsonArray))
            // The callback receives the correct option, not the chosen one, and runs after the
            // event is posted.
            optionClickListener?.invoke(correctAnswer)
        }

    }

    fun getOnClickListener(): ((bean: QAOptionsBean?) -> Unit)? = optionClickListener

    /**
     * Overloads View.setOnClickListener by parameter type; it only stores the function and does
     * not change how rows respond.
     */
    fun setOnClickListener(a: ((bean: QAOptionsBean?) -> Unit)?) {
        optionClickListener = a
    }
}
