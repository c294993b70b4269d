/*
 * Lists question options as tappable text rows; tapping a row hands its QuestionOptionBean to the
 * callback set through setItemClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QuestionOptionBean

class OrderQuestionAdapter : BaseQuickAdapter<QuestionOptionBean, BaseViewHolder>(R.layout.item_order_question) {

    /**
     * This must be set before any row is tapped, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: (QuestionOptionBean) -> Unit

    override fun convert(holder: BaseViewHolder, item: QuestionOptionBean) {
        holder.getView<TextView>(R.id.answerTv).apply {
            text = item.optionName
            setOnClickListener { itemClickListener(item) }
        }
    }

    fun setItemClickListener(click: (QuestionOptionBean) -> Unit) {
        itemClickListener = click
    }
}
