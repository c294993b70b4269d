/*
 * Binds each course task row with a type label and badge background chosen by taskbarType, a done
 * icon and a progress line from the lecture counts, and either a nested lecture list or a leave
 * layout depending on courseStatus. Each bind also resets the more-icon click, which opens a
 * CourseSetUpDialog from the row's current item. The dialog is shown through the adapter's
 * context, so that context has to be a FragmentActivity.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CourseTaskBean
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration1
import com.alraren.ruizhidian.view.widget.dialog.CourseSetUpDialog

class CourseTaskAdapter : BaseQuickAdapter<CourseTaskBean, BaseViewHolder>(R.layout.item_course_task) {
    override fun convert(holder: BaseViewHolder, item: CourseTaskBean) {
        item?.let {
            val tvCourseType = holder.getView<TextView>(R.id.tvCourseType)
            val ivDone = holder.getView<ImageView>(R.id.ivDone)
            val ivMore = holder.getView<ImageView>(R.id.ivMore)
            val tvCourseName = holder.getView<TextView>(R.id.tvCourseName)
            val tvDoneTips = holder.getView<TextView>(R.id.tvDoneTips)
            val rvCatalogList = holder.getView<RecyclerView>(R.id.rvCatalogList)
            val llToadyLeave = holder.getView<LinearLayout>(R.id.llToadyLeave)
            // taskbarType 1 and 2 each get their own label and badge; every other value, including
            // 0, falls through to the third style.
            when (it.taskbarType) {
                1 -> {
                    tvCourseType.text = "正餐课"
                    tvCourseType.background = ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.so91ff5871ra10_left_top_left_bottom,
                        context.theme
                    )
                }
                2 -> {
                    tvCourseType.text = "艾宾浩斯"
                    tvCourseType.background = ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.so91ffa419ra10_left_top_left_bottom,
                        context.theme
                    )
                }
                else -> {
                    tvCourseType.text = "空气听"
                    tvCourseType.background = ResourcesCompat.getDrawable(
                        holder.itemView.resources,
                        R.drawable.so9182d3f8ra10_left_top_left_bottom,
                        context.theme
                    )
                }
            }
            // The done icon is selected only when the two counts match: 3/3 is selected and 2/3 is
            // not. A course with 0/0 lectures also matches and shows as done.
            if(it.lectureCount ==it.lectureDoneCount){
                ivDone.setImageResource(R.mipmap.state_selected1)
            }else{
                ivDone.setImageResource(R.mipmap.state_no_selected1)
            }
            tvCourseName.text =it.courseGoodsName
            // The progress text ends with done/total, so 2 of 5 lectures reads as 2/5.
            tvDoneTips.text = "学完课节提交答一答 ${it.lectureDoneCount}/${it.lectureCount}"

            // Only courseStatus 1 shows the lecture list. Every other value hides it and shows the
            // leave layout instead, and onSetupClick treats status 2 as left.
            if(it.courseStatus ==1){
                rvCatalogList.visibility = View.VISIBLE
                llToadyLeave.visibility = View.GONE
                // Rows are recycled, so the spacing decoration is added only when none is attached
                // yet, which keeps gaps from piling up on rebinds. A course with a single lecture
                // gets no decoration.
                if(rvCatalogList.itemDecorationCount <=0){
                    if(it.lectureList.size > 1){
                        rvCatalogList.addItemDecoration(VerticalItemDecoration1(0,10,0))
                    }
                }
                // A fresh adapter is attached on every bind, so a recycled row never keeps the
                // previous course's lectures. The goods id is set before the lectures are
                // supplied.
                val catalog = CourseCategoryTaskAdapter()
                rvCatalogList.adapter = catalog
                catalog.setGoodsId(it.courseGoodsId)
                catalog.setList(it.lectureList)

            }else{
                rvCatalogList.visibility = View.GONE
                llToadyLeave.visibility = View.VISIBLE
            }

            // The listener is replaced on each bind and captures the current item, so the dialog
            // always describes the row now on screen.
            ivMore.setOnClickListener{ view: View ->
                onSetupClick(it,this,view)
            }


        }
    }

    companion object {
        /**
         * Passes the record id, done count, today flag and a left flag (true only when
         * courseStatus is 2) into the dialog, tagged with this class's simple name. The cast
         * throws ClassCastException if the adapter's context is not a FragmentActivity.
         */
        private fun onSetupClick(item: CourseTaskBean, commendAdapter: CourseTaskAdapter, view: View): Unit {
            CourseSetUpDialog.Builder()
                .setId(item.configRecordId)
                .setCount(item.lectureDoneCount)
                .setHasToday(item.hasToday)
                .setLeaved(item.courseStatus ==2)
                .build().show(
                    (commendAdapter.context as FragmentActivity).supportFragmentManager,
                    CourseTaskAdapter::class.java.simpleName
                )
        }
    }
}
