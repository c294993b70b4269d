package com.alraren.ruizhidian.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The xuexiji horizontal decoration (space between items) with edgeSpace added before the first
 * item and after the last one. Pixels.
 */
class HorizontalItemDecoration(val edgeSpace: Int, space: Int) :
    com.alraren.xuexiji.view.decoration.HorizontalItemDecoration(space.toFloat()) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.left += edgeSpace
        if (position == state.itemCount - 1) outRect.right += edgeSpace
    }
}
