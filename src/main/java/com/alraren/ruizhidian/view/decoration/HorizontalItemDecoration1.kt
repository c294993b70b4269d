package com.alraren.ruizhidian.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list: startSpace before the first item, endSpace after the last, space between
 * items. Pixels.
 */
class HorizontalItemDecoration1(val startSpace: Int, val endSpace: Int, val space: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) startSpace else space
        outRect.right = if (position == state.itemCount - 1) endSpace else 0
    }
}
