package com.alraren.ruizhidian.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list, values in dp: topDp above the first item, bottomDp below every item.
 */
class TopBottomItemDecoration(val topDp: Int, val bottomDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = (topDp * density + 0.5f).toInt()
        outRect.bottom = (bottomDp * density + 0.5f).toInt()
    }
}
