/*
 * A NestedScrollView that can cap its own height: a positive maxHeight makes measurement use an
 * AT_MOST spec of that size, and setMaxHeight triggers a new layout.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    /**
     * Zero or less means no cap.
     */
    private var maxHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive value replaces the parent's spec entirely. For maxHeight 600 the child is
        // measured with AT_MOST 600, even when the parent offered less.
        val newHeightMeasureSpec = if (maxHeight > 0) {
            // 如果设置了最大高度，使用AT_MOST模式
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            // 否则使用父容器给定的约束
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout() // 触发重新测量
    }
}
