/*
 * A custom view that draws a stadium-shaped outline (straight top and bottom edges joined by
 * semicircular ends) filling the view, then overlays a second stroke along the same outline whose
 * length is the fraction progress / maxProgress of the perimeter. onSizeChanged rebuilds the
 * outline and measures its length into pathLength, and onDraw cuts the matching piece out of it on
 * every frame. Progress changes either at once through setProgress or gradually through animateTo,
 * and each change triggers a redraw. Before the first size change pathLength is 0, so only an
 * empty track is drawn.
 */
package com.alraren.ruizhidian.chinesereading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class AvatarProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0
    private var maxProgress = 100

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val trackPath = Path()
    private val progressPath = Path()
    private val pathMeasure = PathMeasure()
    private var pathLength = 0f

    private val bounds = RectF()

    private var strokeWidth = 4.5f.dp
    private var progressColor: Int = Color.parseColor("#F3E1A9")
    private var trackColor: Int = Color.parseColor("#85481e")


    private fun updatePath(w: Int, h: Int) {
        trackPath.reset()
        val sw = strokeWidth
        val cy = h / 2f
        // The radius leaves half a stroke above and below, e.g. h = 100 and sw = 10 give r = 45,
        // so the stroke's outer edge touches y = 0 and y = 100.
        val r = (h - sw) / 2f
        // 左右两端半圆的圆心与边缘留出半个线宽
        val padding = sw / 2f + r

        val left = padding
        val right = w - padding

        // 画跑道
        trackPath.moveTo((right - left) / 2f + left, cy - r)
        trackPath.lineTo(right, cy - r)
        // The right semicircle runs from 270° (top) through 180° of sweep to the bottom.
        trackPath.arcTo(right - r, cy - r, right + r, cy + r, 270f, 180f, false)
        trackPath.lineTo(left, cy + r)
        trackPath.arcTo(left - r, cy - r, left + r, cy + r, 90f, 180f, false)
        trackPath.close()

        // With forceClosed set, the measured length includes the closing segment back to the start
        // point.
        pathMeasure.setPath(trackPath, true)
        pathLength = pathMeasure.length

        trackPaint.color = trackColor
        trackPaint.strokeWidth = sw
        progressPaint.color = progressColor
        progressPaint.strokeWidth = sw
    }


    private val Float.dp: Float get() = this * resources.displayMetrics.density

    private var animator: ValueAnimator? = null

    fun animateTo(target: Int, duration: Long = 10000L) {
        // The running animation is cancelled so that two animators never write to progress at the
        // same time.
        animator?.cancel()
        // The animation starts from the current progress, and the target is clamped to
        // 0..maxProgress.
        animator = ValueAnimator.ofInt(progress, target.coerceIn(0, maxProgress)).apply {
            this.duration = duration
            addUpdateListener {
                progress = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 始终画完整的跑道
        canvas.drawPath(trackPath, trackPaint)

        // For example, progress 50 with maxProgress 100 gives a ratio of 0.5, which draws half the
        // perimeter.
        val ratio = progress.toFloat() / maxProgress
        val length = pathLength * ratio

        progressPath.reset()
        // 从起点开始截取进度部分
        pathMeasure.getSegment(0f, length, progressPath, true)
        canvas.drawPath(progressPath, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updatePath(w, h)
    }

    override fun onDetachedFromWindow() {
        animator?.end()
        animator = null
        super.onDetachedFromWindow()
    }

    fun setProgress(p: Int) {
        progress = p.coerceIn(0, maxProgress)
        invalidate()
    }
}
