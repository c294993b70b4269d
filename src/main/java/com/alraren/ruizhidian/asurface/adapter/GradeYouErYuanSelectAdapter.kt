/*
 * Binds one grade cell in the item_youeryuan_grade layout. It uses the same isSelect styling as
 * GradeSelectSecondAdapter: white text on soff5871ra4 when selected, otherwise rgb333333 text on
 * sof8f8f8ra4.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.GradeTreeChildBean

class GradeYouErYuanSelectAdapter(listOrigin: List<GradeTreeChildBean>): BaseRecyclerAdapter<GradeTreeChildBean>(listOrigin) {

    /**
     * Keeps the constructor list; the cells are read through the base class's data, not through
     * this field.
     */
    var  gradeList:List<GradeTreeChildBean>

    init {
        this.gradeList = listOrigin
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {

        val tv_item_grade: TextView = holder!!.getView(R.id.tv_item_grade) as TextView
          val gradeSelectSecondAdapter = data[position]
          tv_item_grade.text = gradeSelectSecondAdapter.gradeName
        // Each branch sets both the color and the background, so recycled cells always reflect the
        // current item's isSelect.
        if(gradeSelectSecondAdapter.isSelect){
            tv_item_grade.setTextColor(tv_item_grade.context.resources.getColor(R.color.white))
            tv_item_grade.setBackgroundResource(R.drawable.soff5871ra4)
        }else{
            tv_item_grade.setTextColor(tv_item_grade.context.resources.getColor(R.color.rgb333333))
            tv_item_grade.setBackgroundResource(R.drawable.sof8f8f8ra4)
        }
    }

    /**
     * All cells share this single layout, whatever viewType is passed.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_youeryuan_grade
    }

}
