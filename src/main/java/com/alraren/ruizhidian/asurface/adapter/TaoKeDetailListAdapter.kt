/*
 * Binds a display-only list of TaoKe goods rows: cover image, name, optional lecture tag, level
 * name, and either a yuan-formatted price or a status text. Unlike the level-select adapter, it
 * keeps no selection state and sets no click handling of its own.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.StudyTaoKeBean
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.loadImageWithDefault

class TaoKeDetailListAdapter(var context: Context, var listOrigin: List<StudyTaoKeBean>) :
    BaseRecyclerAdapter<StudyTaoKeBean>(listOrigin) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_taoke_detail_list

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val itemImg = holder!!.getView(R.id.item_img) as ImageView
        val tvGoodsName = holder.getView(R.id.item_goods_name) as TextView
        val tvTag = holder.getView(R.id.item_tag) as TextView
        val tvLevelName = holder.getView(R.id.item_level_name) as TextView
        val tvPrice = holder.getView(R.id.item_price) as TextView
        val tvStatus = holder.getView(R.id.item_status) as TextView

        val mData = data[position]
        loadImageWithDefault(itemImg,context, mData.goodsCoverImage, R.mipmap.default_10_9)
        tvGoodsName.text = mData.goodsName

        // A null or empty lectureInfo hides the tag. Both branches set visibility, so a recycled
        // row never keeps the previous item's tag state.
        if(mData.lectureInfo.isNullOrEmpty()) {
            tvTag.visibility = View.GONE
        } else {
            tvTag.visibility = View.VISIBLE
            tvTag.text = mData.lectureInfo
        }
        tvLevelName.text = mData.levelName

        // saleStatus 1 with hasBuy 1 shows 已购买, saleStatus 1 with any other hasBuy shows the
        // price, and any other saleStatus shows 未开售. Each branch sets the visibility of both
        // views, because rows are reused for different beans.
        if (mData.saleStatus == 1){
            if (mData.hasBuy == 1){
                tvPrice.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已购买"
            }else{
                tvPrice.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
                tvPrice.text = FontSpanUtil.buildYuanSpan(mData.goodsPrice)
            }
        }else{
            tvPrice.visibility = View.GONE
            tvStatus.visibility = View.VISIBLE
            tvStatus.text = "未开售"
        }
    }


}
