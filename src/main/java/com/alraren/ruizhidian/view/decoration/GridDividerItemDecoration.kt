/*
 * Gives each grid cell left, right and top offsets in getItemOffsets and paints those gaps in
 * onDraw. A cell's column is its position modulo the span count.
 */
package com.alraren.ruizhidian.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of GridLayoutManager.spanCount columns: rowSpace (pixels) between rows, columnSpace between
 * columns (shared out so every cell keeps the same width), the gaps painted in dividerColor. With
 * skipFirstRow the first row gets no space above it.
 */
class GridDividerItemDecoration(
    val rowSpace: Int,
    val columnSpace: Int,
    dividerColor: Int,
    val skipFirstRow: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    /** 10dp between rows and columns, unpainted. */
    constructor(context: Context) : this(
        (10 * context.resources.displayMetrics.density + 0.5f).toInt(),
        (10 * context.resources.displayMetrics.density + 0.5f).toInt(),
        0,
        true
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout manager other than GridLayoutManager is treated as one column.
        val column = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position are skipped and their offsets are left unset.
        if (position < 0) return
        val index = position % column
        // Column i gets i*c/n on the left and c-(i+1)*c/n on the right. Each cell therefore loses
        // c*(n-1)/n, and neighbouring gaps add up to c. For example, n=3 and c=30 give (0,20),
        // (10,10) and (20,0).
        outRect.left = index * columnSpace / column
        outRect.right = columnSpace - (index + 1) * columnSpace / column
        // Positions below the span count form the first row.
        outRect.top = if (position < column && skipFirstRow) 0 else rowSpace
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Colour 0 is fully transparent, which is what the Context constructor sets, so drawing is
        // skipped.
        if (paint.color == 0) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Paints each child's left gap, right gap and top gap from its decorated bounds.
            // Bottoms get no offset, so nothing is drawn there.
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), child.left.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(child.left.toFloat(), bounds.top.toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
        }
    }
}
