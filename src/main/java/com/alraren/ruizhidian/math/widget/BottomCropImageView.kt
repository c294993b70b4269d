/*
 * Draws its image scaled to the view's width and anchored to the bottom edge, so any extra height
 * is cropped from the top. The matrix is recomputed whenever the size or the drawable changes.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BottomCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val drawMatrix = Matrix()

    init {
        // Matrix mode is needed so that imageMatrix is used instead of a built-in scale type.
        scaleType = ScaleType.MATRIX
    }

    private fun applyBottomCrop() {
        val drawable = drawable ?: return
        // The size is zero before the first layout; onSizeChanged reapplies the crop once the size
        // is known.
        if (width == 0 || height == 0) {
            return
        }

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()

        // Drawables without an intrinsic size report non-positive values and are left unscaled.
        if (drawableWidth <= 0f || drawableHeight <= 0f) {
            return
        }

        val scale = viewWidth / drawableWidth
        val dx = 0f
        // Example: a 300x200 view with a 100x100 drawable gives scale 3, a scaled height of 300
        // and dy of -100, which hides the top 100 pixels. A shorter result gives a positive dy and
        // a gap at the top.
        val dy = viewHeight - drawableHeight * scale

        drawMatrix.reset()
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate(dx, dy)
        imageMatrix = drawMatrix
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyBottomCrop()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyBottomCrop()
    }
}
