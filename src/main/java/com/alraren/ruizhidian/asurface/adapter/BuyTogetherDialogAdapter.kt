/*
 * Lists bundle offers by pack name, and a tap on a row's detail text hands that row's bean to the
 * callback set through setClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PackBuyInfoListBean

class BuyTogetherDialogAdapter : BaseQuickAdapter<PackBuyInfoListBean, BaseViewHolder>(R.layout.buy_together_dialog_item) {

    private var clickListener: ((typeMap: PackBuyInfoListBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: PackBuyInfoListBean) {
        val nameText = holder.getView<TextView>(R.id.activeName)
        val goDetailText = holder.getView<TextView>(R.id.goDetail)
        nameText.text = item.packName
        // Does nothing until setClickListener has been called.
        goDetailText.setOnClickListener { clickListener?.invoke(item) }
    }

    fun setClickListener(click: (typeMap: PackBuyInfoListBean) -> Unit) {
        clickListener = click
    }
}
