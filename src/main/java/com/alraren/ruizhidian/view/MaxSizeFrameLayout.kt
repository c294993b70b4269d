/*
 * A FrameLayout that caps its own width and height separately. Each positive limit replaces the
 * parent's measure spec with an AT_MOST spec of that size. setMaxWidth and setMaxHeight trigger a
 * new layout. The WithoutRequestLayout setters only store the value, so it takes effect on the
 * next measure pass.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MaxSizeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attrs, def) {

    private var maxWidthLimit = 0
    private var maxHeightLimit = 0

    fun setMaxWidth(px: Int) {
        maxWidthLimit = px
        requestLayout()
    }


    /**
     * No requestLayout here, so the new limit waits for some other layout request.
     */
    fun setMaxHeightWithoutRequestLayout(height: Int) {
        maxHeightLimit = height
    }

    fun getMaxHeight(): Int {
        return maxHeightLimit
    }

    fun setMaxWidthWithoutRequestLayout(width: Int) {
        maxWidthLimit = width
    }

    fun getMaxWidth(): Int {
        return maxWidthLimit
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // With maxWidthLimit 300 the width spec becomes AT_MOST 300 and the parent's own limit is
        // ignored; 0 keeps the parent's spec.
        val w = if (maxWidthLimit > 0) MeasureSpec.makeMeasureSpec(
            maxWidthLimit,
            MeasureSpec.AT_MOST
        ) else widthMeasureSpec

        val h = if (maxHeightLimit > 0) MeasureSpec.makeMeasureSpec(
            maxHeightLimit,
            MeasureSpec.AT_MOST
        ) else heightMeasureSpec

        super.onMeasure(w, h)
    }

    fun setMaxHeight(px: Int) {
        maxHeightLimit = px
        requestLayout()
    }

}
