/*
 * A ConstraintLayout that pairs a text input with a counter label in the form "typed/max", for
 * example "25/1000". Construction inflates the layout, caps the input with a LengthFilter at
 * maxLength and attaches a TextWatcher. After every edit the watcher reports whether the input is
 * empty and redraws the counter. The filter and the counter both read maxLength, so setTextMax
 * updates the field and then rebuilds both from it.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alraren.ruizhidian.R

/**
 * 带字数统计的组合文本输入框
 */
class EditTextNumberLayout : ConstraintLayout {
    /**
     * 内容输入框
     */
    private lateinit var etInputText: EditText

    /**
     * 输入框内字数
     */
    private lateinit var tvTextNumber: TextView

    /**
     * 最大文本数量,默认最多输入1000字
     */
    private var maxLength = 1000

    //  是否输入为空回调
    private var textEmptyListener: ((textEmpty: Boolean) -> Unit)? = null

    /**
     * Gives the digit count of maxLength, for example 1000 gives 4; setEditCountText uses it to
     * find where the typed count ends.
     */
    private fun getMaxCountLength(): Int {
        return maxLength.toString().length
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    fun setTextHintContent(content: String?) {
        etInputText.hint = content
    }

    fun setTextContent(content: String?) {
        etInputText.setText(content)
        // Puts the cursor after the last character so typing continues at the end.
        etInputText.setSelection(etInputText.length())
    }

    // 获取文本内容
    fun getTextContent(): String {
        // Leading and trailing whitespace is dropped, so the result can be shorter than the count
        // shown in the label.
        return etInputText.text.toString().trim()
    }

    fun setTextMax(maxNumber: Int) {
        maxLength = maxNumber
        // Replaces every existing filter with one LengthFilter, then redraws the counter so its
        // max part shows the new limit.
        etInputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxNumber))
        setEditCountText(etInputText.length())
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_edit_text_number, this)
        etInputText = findViewById(R.id.et_input_text)
        tvTextNumber = findViewById(R.id.tv_text_number)
        // Applies the default limit of 1000 before any setTextMax call.
        etInputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        setEditCountText(0)
        addTextWatcher()
    }
    private fun addTextWatcher() {
        //实时监听输入内容
        etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Fires on every edit, not only when the empty state changes, so listeners may get
                // the same value many times in a row.
                textEmptyListener?.invoke(editable.isEmpty())
                setEditCountText(editable.length)
            }
        })
    }

    private fun setEditCountText(count: Int) {
        val sb = StringBuilder()
        sb.append(count)
        sb.append("/")
        sb.append(maxLength)
        val content = sb.toString().trim()
        //  已输入字数部分着色
        val spannableString = SpannableString(content)
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.rgb777777))
        // The span ends at the total length minus the max's digits and the slash. For count 25 and
        // max 1000, "25/1000" has length 7, and 7 minus (4 + 1) gives 2, so only "25" is coloured.
        spannableString.setSpan(foregroundColorSpan, 0, (sb.toString().trim().length - (getMaxCountLength() + 1)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTextNumber.text=spannableString
    }
    /**
     * 设置输入框文字大小
     */
    fun setTextSize(textSize: Float) {
        etInputText.textSize = textSize
    }

    fun requestInputFocus() {
        etInputText.requestFocus()
    }

    /**
     * 设置输入框背景
     */
    fun setEditTextBg(id: Int) {
        etInputText.background = ContextCompat.getDrawable(context, id)
    }

    /**
     * 设置是否输入为空回调
     */
    fun setTextEmptyListener(textEmptyListener: (Boolean) -> Unit) {
        this.textEmptyListener = textEmptyListener
    }
}
