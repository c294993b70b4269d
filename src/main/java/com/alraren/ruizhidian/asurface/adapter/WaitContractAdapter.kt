/*
 * Binds unsigned-contract orders into rows that show the order title, the order date with a label
 * prefix, and the goods cover image. Every value comes from the item at the bound position, and
 * the stored context is used only for image loading.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.NotSignContractOrderBean
import com.alraren.ruizhidian.utils.loadImage

class WaitContractAdapter(context: Context,mData:MutableList<NotSignContractOrderBean.OrderDetailBean>?) : BaseRecyclerAdapter<NotSignContractOrderBean.OrderDetailBean>(mData) {
    var context: Context = context
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_wait_contract
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        // A null holder is skipped, which leaves the row unbound instead of throwing.
        if (holder != null) {
            val ivContractIcon = holder.getView(R.id.ivContractIcon) as ImageView
            val ivContractTitle = holder.getView(R.id.ivContractTitle) as TextView
            val ivContractTime = holder.getView(R.id.ivContractTime) as TextView
            ivContractTitle.text = data[position].orderTitle
            // orderDate is shown as-is after the "订单时间：" prefix, with no date formatting.
            ivContractTime.text = "订单时间：${data[position].orderDate}"
            loadImage(ivContractIcon,context,data[position].goodsCoverUrl)
        }
    }
}
