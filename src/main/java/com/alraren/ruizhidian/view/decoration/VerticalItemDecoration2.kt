package com.alraren.ruizhidian.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list, values in dp: leftDp and rightDp beside every item, spaceDp between items.
 */
class VerticalItemDecoration2(val leftDp: Int, val spaceDp: Int, val rightDp: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        outRect.left = (leftDp * density + 0.5f).toInt()
        outRect.right = (rightDp * density + 0.5f).toInt()
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = (spaceDp * density + 0.5f).toInt()
    }
}
