/*
 * Draws an image view clipped to a rounded rectangle the size of the canvas. The corner radius
 * comes from index 0 of the RoundImageView styleable and defaults to 0, which gives square
 * corners. setCornerRadius can change it later.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.alraren.ruizhidian.R

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * These objects are reused on every draw so that onDraw does not allocate.
     */
    private val path = Path()
    private val rect = RectF()
    private var cornerRadius = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0)
        cornerRadius = a.getDimension(0, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The clip is undone in the finally block, so it never carries over to later drawing on
        // the same canvas, even if super.onDraw throws.
        val save = canvas.save()
        try {
            // 裁剪圆角
            rect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            path.reset()
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(path)
            // 绘制图像
            super.onDraw(canvas)
        } finally {
            // 恢复画布状态
            canvas.restoreToCount(save)
        }
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        // invalidate triggers a new onDraw, so the new radius shows on the next frame.
        invalidate()
    }
}
