/*
 * Binds one grade cell of the nested grid that GradeSelectFirstAdapter builds. The cell's text is
 * the grade name, and its isSelect flag picks one of two styles: white text on soff5871ra4 when
 * selected, otherwise rgb333333 text on sof8f8f8ra4.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.GradeTreeChildBean

class GradeSelectSecondAdapter(listOrigin: List<GradeTreeChildBean>): BaseRecyclerAdapter<GradeTreeChildBean>(listOrigin) {

    /**
     * Holds the list given to the constructor; convert reads items through the base class's data
     * instead.
     */
    var  gradeList:List<GradeTreeChildBean>

    init {
        this.gradeList = listOrigin
    }
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tv_grade: TextView = holder!!.getView(R.id.tv_grade) as TextView
          val gradeSelectSecondAdapter = data[position]
          tv_grade.text = gradeSelectSecondAdapter.gradeName
        // Both branches set the text color and the background, so a recycled cell never keeps the
        // previous item's selected look.
        if(gradeSelectSecondAdapter.isSelect){
            tv_grade.setTextColor(tv_grade.context.resources.getColor(R.color.white))
            tv_grade.setBackgroundResource(R.drawable.soff5871ra4)
        }else{
            tv_grade.setTextColor(tv_grade.context.resources.getColor(R.color.rgb333333))
            tv_grade.setBackgroundResource(R.drawable.sof8f8f8ra4)
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_grade_item
    }

}
