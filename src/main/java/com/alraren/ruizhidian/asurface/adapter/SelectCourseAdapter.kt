/*
 * Shows course cards with a cover, a name and lecture info, and opens SelectCourseLectureActivity
 * for the tapped course. The course type sent along with it is kept in the adapter and set by
 * callers through setCourseType.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.SelectCourseLectureActivity
import com.alraren.ruizhidian.bean.SelectCourseBean
import com.alraren.ruizhidian.utils.loadImageWithDefault

class SelectCourseAdapter : BaseQuickAdapter<SelectCourseBean, BaseViewHolder>(R.layout.item_select_course) {

    /**
     * Starts at 1 until setCourseType is called; the click handler reads it at tap time, so a
     * later change also affects rows that are already bound.
     */
    private var courseType = 1

    override fun convert(holder: BaseViewHolder, item: SelectCourseBean) {
        val ivCourseIcon = holder.getView<ImageView>(R.id.ivCourseIcon)
        val tvCourseTitle = holder.getView<TextView>(R.id.tvCourseTitle)
        val tvCourseNum = holder.getView<TextView>(R.id.tvCourseNum)
        val tvAdd = holder.getView<TextView>(R.id.tvAdd)

        if (item != null) {
            loadImageWithDefault(
                ivCourseIcon, context, item.courseGoodsCoverImg, R.mipmap.default_10_9)
            tvCourseTitle.text = item.courseName
            tvCourseNum.text = item.lectureInfo

            // The row passes the course goods id, the course id and the current type to the
            // lecture picker.
            holder.itemView.setOnClickListener {
                SelectCourseLectureActivity.start(context = context, courseGoodsId = item.courseGoodsId, courseId = item.courseId, courseType = courseType)
            }
        }
    }

    fun setCourseType(courseType: Int) {
        this.courseType = courseType
    }
}
