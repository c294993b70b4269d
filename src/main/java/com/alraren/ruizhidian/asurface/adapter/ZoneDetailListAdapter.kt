/*
 * Binds zone course rows from StudyTaoKeBean: a cover image with a fallback, the goods name, and
 * an episode tag when lectureInfo is non-empty. The layout's price and status views are always
 * hidden. Unlike TaoKeStudyDetailListNoBuyAdapter, this adapter never reads saleStatus, hasBuy or
 * goodsPrice.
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
import com.alraren.ruizhidian.utils.loadImageWithDefault

class ZoneDetailListAdapter(context: Context, listOrigin: List<StudyTaoKeBean>) : BaseRecyclerAdapter<StudyTaoKeBean>(listOrigin){

  var context: Context = context
  var items = listOrigin

  override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
    // A null holder throws here because of the force-unwrap.
    val img = holder!!.getView(R.id.item_img) as ImageView
    val goodsName = holder.getView(R.id.item_goods_name) as TextView
    val lectureInfo = holder.getView(R.id.item_tag) as TextView
    val section_price = holder.getView(R.id.item_price) as TextView
    val section_un_price = holder.getView(R.id.item_status) as TextView
    val data = data[position]
    loadImageWithDefault(img,context,data.goodsCoverImage,R.mipmap.default_10_9)
    goodsName.text = data.goodsName
    //是否有分集标签
    if (data.lectureInfo.isNullOrEmpty()) {
      lectureInfo.visibility = View.GONE
    } else {
      lectureInfo.visibility = View.VISIBLE
      lectureInfo.text = data.lectureInfo
    }
    // Both views are hidden on every bind, whatever the item's sale or purchase fields hold. They
    // stay in the layout but never appear.
    section_price.visibility = View.GONE
    section_un_price.visibility = View.GONE
  }

  override fun getItemLayoutId(viewType: Int): Int {
    return R.layout.item_zone_detail_list
  }
}
