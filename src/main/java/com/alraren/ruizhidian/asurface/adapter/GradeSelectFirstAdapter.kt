/*
 * Shows a two-level grade picker. Each outer row shows one GradeTreeBean's name and hosts a nested
 * three-column grid, which GradeSelectSecondAdapter builds from that grade's subGradeList. A click
 * in any nested grid goes to the single OnChildItemListener set through setOnChildItemListener,
 * with the child's position and its GradeTreeChildBean. The outer row's position is not passed on,
 * so the listener sees only the child.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.GradeTreeBean
import com.alraren.ruizhidian.bean.GradeTreeChildBean
import com.alraren.ruizhidian.view.decoration.GridDividerItemDecoration

class GradeSelectFirstAdapter(context: Context, listOrigin: List<GradeTreeBean>): BaseRecyclerAdapter<GradeTreeBean>(listOrigin) {

    /**
     * Kept so that each bind can build the nested GridLayoutManager and divider decoration with
     * it.
     */
    var  context: Context
    var  listOrigin:List<GradeTreeBean>
    /**
     * Stays null until setOnChildItemListener is called, and child clicks before that are dropped.
     */
    private var onChildItemListener: OnChildItemListener? = null
    interface OnChildItemListener{
        fun onChildItemClick(position : Int, data:GradeTreeChildBean)
    }
    init {

        this.context = context
        this.listOrigin = listOrigin
    }

    /**
     * Runs on every bind, so each time a row is bound or rebound it gets a fresh inner adapter,
     * layout manager and click hookup.
     */
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tv_grade_title: TextView = holder!!.getView(R.id.tv_grade_title) as TextView
        val rv_grade_gridview: RecyclerView = holder.getView(R.id.rv_grade_gridview) as RecyclerView
          val gradeTreeBean = data[position]
          tv_grade_title.text = gradeTreeBean.gradeName

        var gradeSelectSecondAdapter = GradeSelectSecondAdapter(gradeTreeBean.subGradeList)
        var gridLayoutManager = GridLayoutManager(context, 3)
        // A recycled row still has the divider from an earlier bind. Removing index 0 before
        // adding keeps exactly one decoration instead of stacking a new divider on each rebind.
        if (rv_grade_gridview.itemDecorationCount > 0) {
            rv_grade_gridview.removeItemDecorationAt(0) // 移除已有的分割线
        }

        rv_grade_gridview.addItemDecoration(GridDividerItemDecoration(context))
        rv_grade_gridview.layoutManager = gridLayoutManager
        rv_grade_gridview.adapter = gradeSelectSecondAdapter
        //设置item 的listener
        gradeSelectSecondAdapter.setOnItemClickListener { view, pos, data ->
            if(onChildItemListener != null){
                // pos is the index inside the nested grid, e.g. 2 for the third cell, not the
                // outer grade row.
                onChildItemListener!!.onChildItemClick(pos, data)
            }
        }
    }


    /**
     * Every outer row uses the same layout, whatever the viewType.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_grade_select
    }

    fun setOnChildItemListener(listener : OnChildItemListener){
        this.onChildItemListener = listener;
    }

}
