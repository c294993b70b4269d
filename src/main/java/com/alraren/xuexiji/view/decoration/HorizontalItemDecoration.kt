/*
 * Separates items in a horizontal list. Each item gets half of space on each side that faces a
 * neighbour, and no gap before the first item or after the last.
 */
package com.alraren.xuexiji.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 每个item之间横向会有分割线， 处于头尾VIEW之间的ITEM左右会有分割线
 */
open class HorizontalItemDecoration(val space: Float) :RecyclerView.ItemDecoration(){

    constructor(space: Int) : this(space.toFloat())

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The adapter must be attached; the non-null assertion throws if it is missing.
        val itemCount = parent.adapter?.itemCount!!
        // With space 20, the first item gets 0/10, middle items 10/10 and the last item 10/0. A
        // list with a single item takes this first branch.
        if(childAdapterPosition == 0){
            outRect.left = 0
            outRect.right = (space/2).toInt()
        }else if(childAdapterPosition == itemCount-1){
            outRect.left = (space /2).toInt()
            outRect.right = 0
        }else{
            outRect.left = (space /2).toInt()
            outRect.right = (space /2).toInt()
        }
    }
}
