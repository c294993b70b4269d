/*
 * Binds recommended courses into item_course_recommend_inner_item rows, showing each course's name
 * and cover image. Tapping a row's parent layout passes that course's landingCode and its goodsId,
 * converted to a string, to HomeLauncher.launch, with every other argument given as an empty
 * string.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.StudyCommendItemCourseBean
import com.alraren.ruizhidian.utils.HomeLauncher
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.view.rclayout.RCImageView

class CourseStudyRecommendAdapter(var context: Context, var listOrigin: List<StudyCommendItemCourseBean>) :
    BaseRecyclerAdapter<StudyCommendItemCourseBean>(listOrigin) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_course_recommend_inner_item
    }

    /**
     * holder is assumed non-null. The click listener is set again on every bind, so a recycled row
     * always launches the course it currently shows.
     */
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val imgPic = holder!!.getView(R.id.iv_course_recommend_pic) as RCImageView
        val tvName = holder.getView(R.id.tv_course_recommend_name) as TextView
        val llRecommendParent = holder.getView(R.id.ll_recommend_parent) as LinearLayout

        val entity = data[position]
        tvName.text = entity.courseName
        imgPic.loadImageWithDefault(context, entity.courseCoverUrl, R.mipmap.default_1_1)

        llRecommendParent.setOnClickListener{ v -> onItemClick(this@CourseStudyRecommendAdapter, entity, v) }
    }

    private fun onItemClick(adapter: CourseStudyRecommendAdapter, entity: StudyCommendItemCourseBean, v: View) {
        HomeLauncher.launch(
            adapter.context,
            "",
            "",
            entity.landingCode,
            "",
            entity.goodsId.toString(),
            ""
        )
    }
}
