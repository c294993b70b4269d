package com.alraren.ruizhidian.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list, values in dp: topDp above the first item, spaceDp between items, bottomDp below
 * the last.
 */
class VerticalItemDecoration1(val topDp: Int, val spaceDp: Int, val bottomDp: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        outRect.top = ((if (position == 0) topDp else spaceDp) * density + 0.5f).toInt()
        outRect.bottom = if (position == state.itemCount - 1) (bottomDp * density + 0.5f).toInt() else 0
    }
}
