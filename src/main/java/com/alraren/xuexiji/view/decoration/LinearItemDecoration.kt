/*
 * Puts a top gap of space above every item except the one at layout position 0. Items in a
 * vertical list are therefore separated only from each other.
 */
package com.alraren.xuexiji.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(val space: Float) :RecyclerView.ItemDecoration(){

    constructor(space: Int) : this(space.toFloat())

    //RecycleView会将这个方法调用多次，用于配置各个View的间距，不关心的就留空
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //itemPosition = 0是第一个，等于1才是第二个
        if(parent.getChildLayoutPosition(view) != 0) outRect.top = space.toInt()
    }
}
