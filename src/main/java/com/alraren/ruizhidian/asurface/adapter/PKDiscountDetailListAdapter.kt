/*
 * Fills discount rows with a cover image, a name, a date and a discount text, each taken directly
 * from the row's PKDiscountBean.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PKDiscountBean
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.view.rclayout.RCImageView

class PKDiscountDetailListAdapter : BaseQuickAdapter<PKDiscountBean, BaseViewHolder>(R.layout.item_pk_discount) {
    override fun convert(holder: BaseViewHolder, item: PKDiscountBean) {
        // item is non-null, so this block always runs with item as its receiver; goodsCoverUrl,
        // packBuyPKName, dateStr and discountStr are item's properties.
        item?.apply {
            val logoImg = holder.getView<RCImageView>(R.id.logo_view)
            val nameTv = holder.getView<TextView>(R.id.name_view)
            val timeTv = holder.getView<TextView>(R.id.time_view)
            val discountTv = holder.getView<TextView>(R.id.discount_view)
            logoImg.loadImage(context, goodsCoverUrl)
            nameTv.text = packBuyPKName
            // dateStr goes through toString, so the row shows its string form.
            timeTv.text = dateStr.toString()
            discountTv.text = discountStr
        }

    }
}
