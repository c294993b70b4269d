/*
 * Binds each ActivityProgressBean to a row inflated from layout_activity_progress, copying the
 * bean's background and dot drawables, its number and its progress text into that row's four
 * views.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.ActivityProgressBean

class ActivityProgressAdapter :
    BaseQuickAdapter<ActivityProgressBean, BaseViewHolder>(R.layout.layout_activity_progress) {

    /**
     * All four views are set on every bind, so a recycled row never keeps a background, dot,
     * number or text from the item it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ActivityProgressBean) {
        val clContent = holder.getView<ConstraintLayout>(R.id.cl_content)
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        val viewDot = holder.getView<View>(R.id.view_dot)
        val tvProgressText = holder.getView<TextView>(R.id.tv_progress_text)
        clContent.setBackgroundResource(item.bgResId)
        tvNum.text = item.num.toString()
        viewDot.setBackgroundResource(item.dotResId)
        tvProgressText.text = item.activityProgressText

    }

}
