/*
 * Binds one bought level per row for the nested list built by TaoKeStudyDetailListAdapter. The
 * level name comes from the bean, and the goods name, lecture text, valid-until date and cover
 * come from its nested studyLevelCourseData. The parent adapter attaches the click handling.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.StudyTaokeDetailBean
import com.alraren.ruizhidian.utils.loadImageWithDefault

class TaoKeStudyDetailListBuyAdapter(
    var context: Context,
    var listOrigin: List<StudyTaokeDetailBean>,
) :
    BaseRecyclerAdapter<StudyTaokeDetailBean>(listOrigin) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_taoke_study_detail_hasbuy
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tvTitle = holder!!.getView(R.id.item_level_name) as TextView
        val itemImg = holder.getView(R.id.item_img) as ImageView
        val tvGoodsName = holder.getView(R.id.item_goods_name) as TextView
        val tvDesc = holder.getView(R.id.item_desc) as TextView
        val itemTime = holder.getView(R.id.item_time) as TextView
        val item_line = holder.getView(R.id.item_bottom_line) as View

        // Hides the bottom divider only on the last row. With 3 items, position 2 gets INVISIBLE,
        // which keeps its space in the layout, while positions 0 and 1 are set back to VISIBLE in
        // case they were reused.
        if (position == data.size - 1) {
            item_line.visibility = View.INVISIBLE
        } else {
            item_line.visibility = View.VISIBLE
        }

        val mData = data[position]
        val mDataInfo = mData.studyLevelCourseData
        tvTitle.text = mData.levelName
        tvGoodsName.text = mDataInfo.goodsName
        tvDesc.text = mDataInfo.lectureInfo

        // A null or empty validTimeEnd hides the validity line. Otherwise the string is shown as
        // is after the 听课有效期至 label.
        if (mDataInfo.validTimeEnd.isNullOrEmpty()) {
            itemTime.visibility = View.GONE
        } else {
            itemTime.visibility = View.VISIBLE
            itemTime.text = "听课有效期至：${mDataInfo.validTimeEnd}"
        }
        loadImageWithDefault(
            itemImg,
            context,
            mDataInfo.goodsCoverImage,
            R.mipmap.default_10_9
        )
    }
}
