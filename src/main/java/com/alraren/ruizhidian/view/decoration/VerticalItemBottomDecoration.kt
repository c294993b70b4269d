/*
 * Sets only the bottom offset, the same for every item including the last, so the list also ends
 * with one gap.
 */
package com.alraren.ruizhidian.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list: space (pixels) below every item.
 */
class VerticalItemBottomDecoration(val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
