/*
 * Lists lecture labels whose selected state follows each bean's isSelect flag, and forwards row
 * taps to a lambda supplied by the caller.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.SelectLectureListBean

class SelectLectureAdapter : BaseQuickAdapter<SelectLectureListBean, BaseViewHolder>(R.layout.item_select_lecture) {

    private var clickListener: ((SelectLectureListBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: SelectLectureListBean) {
        val tvLecture = holder.getView<TextView>(R.id.tvLecture)
        if (item != null) {
            tvLecture.text = item.lecture
            // The adapter never changes isSelect itself; the highlight only reflects what the data
            // holds, so a tap alone does not move it.
            tvLecture.isSelected = item.isSelect
            holder.itemView.setOnClickListener {
                clickListener?.invoke(item)
            }
        }
    }

    fun setClickListener(listener: (SelectLectureListBean) -> Unit) {
        clickListener = listener
    }
}
