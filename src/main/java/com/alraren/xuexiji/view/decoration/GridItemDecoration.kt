/*
 * Spaces items in a grid RecyclerView. Every row except the first gets a top gap of
 * horizontalSpace. The gap between columns is split so that each cell gives up the same width.
 */
package com.alraren.xuexiji.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    val horizontalSpace: Float,
    val space: Float,
    val column: Int,
) :RecyclerView.ItemDecoration(){

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
       outRect.top = horizontalSpace.toInt()
        parent.getChildLayoutPosition(view).apply {
            if(isFirstRow(this)) outRect.top = 0

            // With column 3 and space 30, averageSpace is 20. Positions 0, 1 and 2 get left/right
            // insets of 0/20, 10/10 and 20/0. Every cell loses 20, and each gap between cells adds
            // up to 30.
            val averageSpace = (column - 1)*space *1f /column
        outRect.left = (this%column * (space - averageSpace)).toInt()
        outRect.right = (averageSpace - this%column * (space - averageSpace)).toInt()

        }
    }

    private fun isFirstColumn(position: Int) = position % column == 0

    /**
     * position+1 is a multiple of column exactly when position ends a row, for example position 2
     * with 3 columns.
     */
    private fun isLastColumn(position: Int) = isFirstColumn(position+1)

    fun isSecondColumn(position: Int) = isFirstColumn(position-1)

    private fun isFirstRow(position: Int) = position < column

    /**
     * param position 当前位置
     * param total 列表总数
     */
    fun isInLastRow(position: Int, total: Int) = total-position <= column

    fun isRightEdge(position: Int) = isLastColumn(position)
}
