/*
 * Binds each purchased-goods item: it loads the cover with a default placeholder and shows
 * packBuyStateMsg in the state label. The label is hidden when EmptyUtils reports the message as
 * empty and shown otherwise. Both branches set visibility, so a recycled view never keeps a label
 * from an earlier item.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListBean
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault

class AllPurchasedGoodsListAdapter :
    BaseQuickAdapter<HomeAllPurchasedGoodsListBean, BaseViewHolder>(R.layout.item_all_purchased_goods_list) {
    override fun convert(holder: BaseViewHolder, item: HomeAllPurchasedGoodsListBean) {
        val ivGoodsPicture = holder.getView<ImageView>(R.id.iv_goods_picture)
        val tvGoodsState = holder.getView<TextView>(R.id.tv_goods_state)
        item?.let {
            loadImageWithDefault(ivGoodsPicture,
                context,
                item.goodsCoverUrl,
                R.mipmap.default_10_9)
            if (EmptyUtils.isEmpty(item.packBuyStateMsg)) {
                tvGoodsState.visibility = View.GONE
            } else {
                tvGoodsState.visibility = View.VISIBLE
                tvGoodsState.text = item.packBuyStateMsg
            }
        }

    }
}
