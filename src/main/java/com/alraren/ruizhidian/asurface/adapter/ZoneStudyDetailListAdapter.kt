/*
 * Binds study-zone detail rows. Each StudyZoneDetailBean wraps its course in studyLevelCourseData,
 * and every displayed field is read from that inner object. A row shows the cover image with a
 * fallback, the goods name and an optional episode tag. The price and status views are always
 * hidden.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.StudyZoneDetailBean
import com.alraren.ruizhidian.utils.loadImageWithDefault

class ZoneStudyDetailListAdapter(context: Context, listOrigin: List<StudyZoneDetailBean>) : BaseRecyclerAdapter<StudyZoneDetailBean>(listOrigin){

  var context: Context = context
  var items = listOrigin

  override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
    val img = holder!!.getView(R.id.item_img) as ImageView
    val goodsName = holder.getView(R.id.item_goods_name) as TextView
    val lectureInfo = holder.getView(R.id.item_tag) as TextView
    val section_price = holder.getView(R.id.item_price) as TextView
    val section_un_price = holder.getView(R.id.item_status) as TextView
    // The local data is the nested course object, not the list item. That keeps the lines below
    // the same as ZoneDetailListAdapter's binding.
    val data = data[position].studyLevelCourseData
    loadImageWithDefault(img,context,data.goodsCoverImage,R.mipmap.default_10_9)
    goodsName.text = data.goodsName
    //是否有分集标签
    if (data.lectureInfo.isNullOrEmpty()) {
      lectureInfo.visibility = View.GONE
    } else {
      lectureInfo.visibility = View.VISIBLE
      lectureInfo.text = data.lectureInfo
    }
    // The price and status views are hidden on every bind, since this list shows neither price nor
    // status.
    section_price.visibility = View.GONE
    section_un_price.visibility = View.GONE
  }

  override fun getItemLayoutId(viewType: Int): Int {
    return R.layout.item_zone_study_detail_list
  }
}
