/*
 * Lists package offers by name and passes the tapped offer to a lambda supplied by the caller when
 * its detail button is pressed; only the detail view is made clickable, not the whole row.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PackBuyInfoListBean

/**
 * 购买套餐 dialog adapter
 */
class PkBuyTogetherDialogAdapter : BaseQuickAdapter<PackBuyInfoListBean, BaseViewHolder>(R.layout.buy_together_dialog_item) {
    private var clickListener: ((PackBuyInfoListBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: PackBuyInfoListBean) {
        val activeName = holder.getView<TextView>(R.id.activeName)
        val goDetail = holder.getView<TextView>(R.id.goDetail)
        activeName.text = item.packName

        // The listener field is read when the button is tapped, so a lambda set after binding
        // still applies; with none set, the tap is ignored.
        goDetail.setOnClickListener { clickListener?.invoke(item) }
    }

    fun setClickListener(click: (PackBuyInfoListBean) -> Unit) {
        this.clickListener = click
    }

}
