/*
 * Binds each TimePopLiveBean to one adapter_live_pop_item row, showing its time as the title. When
 * isCheck is true the row shows the selected image and one text color; otherwise it hides the
 * image and uses another color. A row click goes to the listener set through setItemClickListener,
 * along with the row's position. Nothing here changes isCheck, so the caller must update the beans
 * and refresh the adapter to move the selection.
 */
package com.alraren.ruizhidian.asurface.adapter.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.TimePopLiveBean
import com.alraren.ruizhidian.interfaces.OnAdapterItemClickListener

class LivePopTimeAdapter : BaseQuickAdapter<TimePopLiveBean, BaseViewHolder>(R.layout.adapter_live_pop_item) {


    private var itemClickListener: OnAdapterItemClickListener? = null

    /**
     * Click target for each row. The layoutPosition is read when the click happens, not when the
     * row is bound, so it matches the row's current place. If no listener has been set, the click
     * is ignored.
     */
    private fun convert(helper: BaseViewHolder, view: View) {
        itemClickListener?.onItemClick(this, helper.itemView, helper.layoutPosition)
    }


    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: TimePopLiveBean) {
        val selectView = helper.getView<ImageView>(R.id.selected_image)
        val titleView = helper.getView<TextView>(R.id.title)
        titleView.text = item.time
        if (item.isCheck) {
            selectView.visibility = View.VISIBLE
            titleView.setTextColor(context.resources.getColor(R.color.rgbff5871))
        } else {
            selectView.visibility = View.GONE
            titleView.setTextColor(context.resources.getColor(R.color.rgb666666))
        }
        // The click listener is set again on every bind, so a recycled row always reports through
        // the holder it is bound to now.
        helper.itemView.setOnClickListener { view -> convert(helper, view) }
    }

    fun setItemClickListener(itemClickListener: OnAdapterItemClickListener?) {
        this.itemClickListener = itemClickListener
    }
}
