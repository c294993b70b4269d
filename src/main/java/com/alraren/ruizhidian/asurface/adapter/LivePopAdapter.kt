/*
 * Binds one option row of a popup list. The title is shown, and isCheck decides whether the check
 * image is visible and whether the title uses rgbff5871 or rgb666666. A tap on the whole row sends
 * this adapter, the row view and its position to the listener set through setOnItemClickListener,
 * if one is set.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PopLiveBean
import com.alraren.ruizhidian.interfaces.OnAdapterItemClickListener

class LivePopAdapter() :
    BaseQuickAdapter<PopLiveBean, BaseViewHolder>(R.layout.adapter_live_pop_item) {

    // 条目点击监听
    private var onItemClickListener: OnAdapterItemClickListener? = null

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: PopLiveBean) {
        var selected_image = holder.getView<ImageView>(R.id.selected_image)
        var title = holder.getView<TextView>(R.id.title)

        title.setText(item.title)

        if (item.isCheck) {
            selected_image.visibility = View.VISIBLE
            title.setTextColor(context.resources.getColor(R.color.rgbff5871))
        } else {
            selected_image.visibility = View.GONE
            title.setTextColor(context.resources.getColor(R.color.rgb666666))
        }

        //item的点击
        holder.itemView.setOnClickListener {
            // layoutPosition is read at tap time, so it reflects the row's current place rather
            // than the index it had when bound.
            onItemClickListener?.onItemClick(this, holder.itemView, holder.layoutPosition)
        }
    }

    // 设置点击监听
    fun setOnItemClickListener(listener: OnAdapterItemClickListener?) {
        // Passing null clears the listener, and later taps are ignored.
        onItemClickListener = listener
    }
}
