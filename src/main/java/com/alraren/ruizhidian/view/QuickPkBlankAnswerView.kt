package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAOptionsBean
import com.alraren.ruizhidian.bean.QAReviewOptionsBean

/**
 * 快问快答 填空题布局
 */
class QuickPkBlankAnswerView : LinearLayout {
    /**
     * Index 0 is "十" so that tens-only values such as 20 can reuse the table; a ones digit of 0 is
     * never appended.
     */
    private var numerals = arrayOf("十", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    var onClickListener: ((QAOptionsBean) -> Unit)? = null

    /**
     * 禁用所有输入框
     */
    private fun disableAnswerInputs() {
        for (i in 0 until childCount) {
            val etAnswerDesc = getChildAt(i).findViewById(R.id.et_answer_desc) as EditText
            etAnswerDesc.isEnabled = false
        }
    }

    /**
     * 根据索引构建提示文案，支持 1-99
     */
    private fun buildBlankHint(index: Int): String {
        if (index > 99) {
            return "请输入填空项答案"
        }
        val tens = index / 10
        val ones = index % 10
        val builder = StringBuilder()
        if (tens == 0) {
            builder.append(numerals[ones])
        } else {
            // A tens digit of 1 is written "十" rather than "一十". For example, 15 gives "十五".
            builder.append(if (tens == 1) "十" else numerals[tens] + "十")
            if (ones != 0) builder.append(numerals[ones])
        }
        return "请输入第${builder}填空项答案"
    }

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
     * 批改我的答案
     */
    fun markAnswers(correctLists: ArrayList<QAOptionsBean>?) {
        // Inputs are locked before grading so the graded text cannot change afterwards.
        disableAnswerInputs()
        for (i in 0 until childCount) {
            val itemViewGroup = getChildAt(i)
            val flParent = itemViewGroup.findViewById(R.id.fl_answer_parent) as FrameLayout
            val etAnswerDesc = itemViewGroup.findViewById(R.id.et_answer_desc) as EditText
            etAnswerDesc.hint = ""
            // The standard answer may list alternatives separated by "、". An exact match with any
            // one of them counts as correct.
            val rightContent = if (correctLists!![i].answerContent != null) {
                (correctLists[i].answerContent)!!.split("、")
            } else null
            // 标准答案为空代表批改没有拿到标准答案集合
            if (rightContent.isNullOrEmpty()) return
            if (rightContent.contains(etAnswerDesc.text.toString())) {
                // 批改全对的状态
                etAnswerDesc.setTextColor(context.resources.getColor(R.color.white))
                etAnswerDesc.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, resources.getDrawable(R.mipmap.icon_quickpk_correct_white), null
                )
                flParent.setBackgroundResource(R.drawable.so5b58ffra10)
            } else {
                // 批改错误的状态
                etAnswerDesc.setTextColor(context.resources.getColor(R.color.white))
                etAnswerDesc.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, resources.getDrawable(R.mipmap.icon_quickpk_error_white), null
                )
                flParent.setBackgroundResource(R.drawable.soff5871ra10)
            }
        }
    }

    /**
     * Appends one input per entry without removing existing children. The hints are numbered from
     * 1.
     */
    fun setDatas(dataSource: ArrayList<QAOptionsBean>?) {
        dataSource?.forEachIndexed { index, _ ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_quickpkblankanswer, this, false)
            val etAnswerDesc = itemView.findViewById(R.id.et_answer_desc) as EditText
            // 动态设置每个填空项的 HINT
            etAnswerDesc.hint = buildBlankHint(index + 1)
            addView(itemView)
        }
        requestLayout()
    }

    /**
     * 复盘数据
     */
    fun setReviewData(dataSource: ArrayList<QAReviewOptionsBean>?) {
        dataSource?.forEach { item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_quickpkblankanswer, this, false)
            val flParent = itemView.findViewById(R.id.fl_answer_parent) as FrameLayout
            val etAnswerDesc = itemView.findViewById(R.id.et_answer_desc) as EditText
            etAnswerDesc.hint = ""
            etAnswerDesc.setText(item.userAnswerContent)
            etAnswerDesc.isEnabled = false
            if (item.correct) {
                // 批改全对的状态
                etAnswerDesc.setTextColor(context.resources.getColor(R.color.white))
                etAnswerDesc.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.mipmap.icon_quickpk_correct_white),
                    null
                )
                flParent.setBackgroundResource(R.drawable.so5b58ffra10)
            } else {
                // 批改错误的状态
                etAnswerDesc.setTextColor(context.resources.getColor(R.color.white))
                etAnswerDesc.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, resources.getDrawable(R.mipmap.icon_quickpk_error_white), null
                )
                flParent.setBackgroundResource(R.drawable.soff5871ra10)
            }
            addView(itemView)
        }
        requestLayout()
    }
}
