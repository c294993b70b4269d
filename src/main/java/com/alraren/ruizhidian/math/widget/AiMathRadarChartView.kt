/*
 * Draws a radar chart with one axis per label, sized from the view. setLabels and setData only
 * store their arrays and request a redraw. onDraw lays out three grid rings, one spoke and label
 * per axis, and the filled data polygon. All of these go through point, which turns an axis index
 * and a distance from the centre into view coordinates.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * AI数学学习报告的雷达图：每个维度一条轴，数值 0-1 由中心到顶点，轴端写维度名。
 */
class AiMathRadarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFFDDDDDD.toInt()
        strokeWidth = 2f
    }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x80FF8A3D.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF333333.toInt()
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    /**
     * The labels decide the axis count, and data values are matched to them by index.
     */
    private var labels: Array<String> = emptyArray()
    private var data: FloatArray = FloatArray(0)

    fun setLabels(labels: Array<String>) {
        this.labels = labels
        invalidate()
    }

    fun setData(data: FloatArray) {
        this.data = data
        invalidate()
    }

    private fun point(index: Int, count: Int, radius: Float): Pair<Float, Float> {
        // Axis 0 points straight up and the rest follow clockwise on screen: with 4 axes, axis 1
        // sits at angle 0, to the right of the centre.
        val angle = 2 * Math.PI * index / count - Math.PI / 2
        return Pair(width / 2f + (radius * cos(angle)).toFloat(), height / 2f + (radius * sin(angle)).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        val count = labels.size
        // Fewer than three labels cannot form a polygon, so nothing is drawn.
        if (count < 3) return
        // Two text sizes are left free around the chart for the labels.
        val radius = min(width, height) / 2f - textPaint.textSize * 2
        // Draws three rings at 1/3, 2/3 and the full radius, each a polygon through the axes.
        for (level in 1..3) {
            val path = Path()
            for (i in 0 until count) {
                val (x, y) = point(i, count, radius * level / 3)
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, gridPaint)
        }
        val area = Path()
        for (i in 0 until count) {
            val (ax, ay) = point(i, count, radius)
            canvas.drawLine(width / 2f, height / 2f, ax, ay, gridPaint)
            // Labels sit one text size beyond the spoke end. The baseline is moved down a third of
            // the text size so the text lands roughly centred on that point.
            val (lx, ly) = point(i, count, radius + textPaint.textSize)
            canvas.drawText(labels[i], lx, ly + textPaint.textSize / 3, textPaint)
            // A missing value counts as 0 and each value is clamped to 0..1, so 1.4 reaches the
            // spoke end. Values beyond the label count are never drawn.
            val value = data.getOrElse(i) { 0f }.coerceIn(0f, 1f)
            val (x, y) = point(i, count, radius * value)
            if (i == 0) area.moveTo(x, y) else area.lineTo(x, y)
        }
        area.close()
        canvas.drawPath(area, areaPaint)
    }
}
