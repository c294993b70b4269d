/*
 * Binds a camp sign-up form in which each CampBaoMingBean is one question. An applicantsType of 2
 * gets a free-text row, and every other type gets a tap-to-choose row. Typed text is written
 * straight back into the bean's result, so the list passed in also holds the form's answers.
 * Select rows only show the current result and report the tapped position through clickListener.
 * Choosing the answer, writing result and rebinding the row are left to the caller.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.CampBaoMingBean
import com.alraren.ruizhidian.bean.CampBaoMingResultBean

/**
 * 训练营申请报名Adapter
 */
class CampBaoMingAdapter(context: Context, listOrigin: ArrayList<CampBaoMingBean>) :
    BaseRecyclerAdapter<CampBaoMingBean>(listOrigin) {

    /**
     * Receives the position of a tapped select row. While it is null, taps do nothing.
     */
    private var clickListener: ((Int) -> Unit)? = null//选择点击
    /**
     * Receives the position whose text answer just changed, called after that bean's result has
     * been updated.
     */
    private var listener: ((Int) -> Unit)? = null// 输入值监听

    var context: Context
    var list: ArrayList<CampBaoMingBean>

    init {
        this.context = context
        this.list = listOrigin
    }

    /**
     * The bean's applicantsType is used directly as the view type, so it also decides which layout
     * getItemLayoutId returns.
     */
    override fun getItemType(position: Int): Int {
        return data!![position].applicantsType
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 2) {
            R.layout.item_camp_baoming_edit
        } else {
            R.layout.item_camp_baoming_select
        }

    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        if (itemType == 2) {
            val tvContent = holder!!.getView<TextView>(R.id.item_name)
            val etContent = holder.getView<EditText>(R.id.item_edit)

            tvContent.text = data!![position].title
            // A recycled EditText still carries the watcher from the row it showed before. That
            // watcher is removed before setText, so filling in this row's text does not write into
            // the old row's bean or call listener.
            val textWatcher = etContent.getTag(R.id.item_edit)
            if (textWatcher is TextWatcher) {
                etContent.removeTextChangedListener(textWatcher)
            }
            if (data!![position].result == null) {
                etContent.setText("")
            } else {
                etContent.setText(data!![position].result!!.content)
            }
            val placeHolder = data!![position].inputPlaceholder
            if (placeHolder == null || placeHolder.isEmpty()) {
                etContent.hint = "请填写"
            } else {
                etContent.hint = placeHolder
            }
            // Each bind replaces all filters with one cap of inputLength characters.
            etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(data!![position].inputLength))
            // An inputStyle of 0 gives a single-line field. Any other value allows multi-line
            // entry with no line limit.
            if (data!![position].inputStyle == 0) {
                etContent.maxLines = 1
                etContent.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                etContent.maxLines = Int.MAX_VALUE
                etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            val watcher = object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // The first edit creates the result from this row's title, signupInfoId and
                    // applicantsType. Later edits only change its content.
                    if (data!![position].result == null) {
                        val result = CampBaoMingResultBean(
                            data!![position].title,
                            text.toString(),
                            data!![position].signupInfoId,
                            data!![position].applicantsType,
                            0
                        )
                        data!![position].result = result
                    } else {
                        data!![position].result!!.content = text.toString()
                    }
                    // Clearing the field sets the result back to null, so an emptied answer counts
                    // as unanswered rather than as an empty string.
                    if (text == null || text.isEmpty() ) {
                        data!![position].result = null
                    }
                    if (listener != null) {
                        listener?.let { it(position) }
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

            }
            etContent.addTextChangedListener(watcher)
            // The watcher is stored under the EditText's own id, so the next bind of this view can
            // find and remove it.
            etContent.setTag(R.id.item_edit, watcher) //绑定文本监听事件

        } else {
            val name = holder!!.getView<TextView>(R.id.item_name)
            val select = holder.getView<TextView>(R.id.item_select)
            val parent = holder.getView<LinearLayout>(R.id.item_ll_parent)
            name.text = data!![position].title
            if (data!![position].result == null) {
                select.text = ""
            } else {
                select.text = data!![position].result!!.content
            }
            // The whole row is the touch target. Only the position is passed on, and the caller
            // decides what to show.
            parent.setOnClickListener { if (clickListener != null) clickListener?.let { it(position) } }
        }

    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setClickListener(clickListener: (Int) -> Unit) {
        this.clickListener = clickListener
    }


}
