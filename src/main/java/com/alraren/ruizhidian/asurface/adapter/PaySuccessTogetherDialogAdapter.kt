/*
 * Lists bundle names, each with a go-detail link; tapping the link passes that row's
 * PackBuyInfoListBean to the callback from setItemClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PackBuyInfoListBean

class PaySuccessTogetherDialogAdapter : BaseQuickAdapter<PackBuyInfoListBean, BaseViewHolder>(R.layout.pay_success_together_dialog_item) {

    private var itemClickListener: ((packInfo: PackBuyInfoListBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PackBuyInfoListBean) {
        val activeName = holder.getView<TextView>(R.id.activeName)
        val goDetail = holder.getView<TextView>(R.id.goDetail)
        activeName.text = item.packName
        // With no listener set, the tap is ignored. The lambda reads the field when tapped, so a
        // later setItemClickListener call also applies to rows already bound.
        goDetail.setOnClickListener { itemClickListener?.invoke(item) }
    }

    fun setItemClickListener(click: (packInfo: PackBuyInfoListBean) -> Unit) {
        itemClickListener = click
    }
}
