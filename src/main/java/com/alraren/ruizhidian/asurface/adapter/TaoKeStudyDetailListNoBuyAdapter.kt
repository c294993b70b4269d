/*
 * Binds one course row per list item: level name, goods name, cover image with a fallback
 * drawable, an optional episode tag, and either a price or a status label. convert runs on every
 * bind, and it sets the visibility of each view it toggles on every path. Because of that, a
 * recycled row never keeps another item's tag, price or status.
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

class TaoKeStudyDetailListNoBuyAdapter(context: Context, listOrigin: List<StudyTaoKeBean>) : BaseRecyclerAdapter<StudyTaoKeBean>(listOrigin){

  var context: Context = context
  var items = listOrigin

  override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
    // A null holder throws here because of the force-unwrap. The base class hands in the holder
    // together with the row position.
    val parent = holder!!.getView(R.id.item_level_name) as TextView
    val img = holder.getView(R.id.item_img) as ImageView
    val goodsName = holder.getView(R.id.item_goods_name) as TextView
    val section_price = holder.getView(R.id.item_price) as TextView
    val section_un_price = holder.getView(R.id.item_status) as TextView
    val lectureInfo = holder.getView(R.id.item_tag) as TextView
    // The local data is the item at this position in the base adapter's list. It shadows that list
    // for the rest of the method.
    val data = data[position]
    parent.text = data.levelName
    goodsName.text = data.goodsName
    loadImageWithDefault(img,context,data.goodsCoverImage,R.mipmap.default_10_9)
    //是否有分集标签
    if (data.lectureInfo.isNullOrEmpty()) {
      lectureInfo.visibility = View.GONE
    } else {
      lectureInfo.visibility = View.VISIBLE
      lectureInfo.text = data.lectureInfo
    }
    // Only saleStatus 1 counts as on sale. With hasBuy 1 the row shows "已购买", with any other
    // hasBuy it shows the formatted goodsPrice, and with any other saleStatus it shows "未开售".
    // Exactly one of the two views is visible in each case.
    if (data.saleStatus == 1) {
      if (data.hasBuy == 1) {
        section_price.visibility = View.GONE
        section_un_price.visibility = View.VISIBLE
        section_un_price.text = "已购买"
      } else {
        section_price.visibility = View.VISIBLE
        section_un_price.visibility = View.GONE
        section_price.text = FontSpanUtil.buildYuanSpan(data.goodsPrice)
      }

    } else {
      section_price.visibility = View.GONE
      section_un_price.visibility = View.VISIBLE
      section_un_price.text = "未开售"
    }
  }

  override fun getItemLayoutId(viewType: Int): Int {
    return R.layout.item_taoke_study_detail_nobuy
  }
}
