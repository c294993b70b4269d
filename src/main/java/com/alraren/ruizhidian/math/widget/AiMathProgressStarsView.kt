/*
 * Draws a horizontal progress track with a filled part and three stars over it, all computed in
 * onDraw from the current view size. setProgress clamps its input and asks for a redraw. onDraw
 * uses the stored progress for both the fill width and the number of lit stars, and star builds
 * each star into one reused Path.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * AI数学得分进度：0-10 分的进度条，三颗星分别在 1/3、2/3 和满分处，达到即点亮。
 */
class AiMathProgressStarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_PROGRESS = 10
        private const val STARS = 3
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val starPath = Path()

    private var progress = 0

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped, so 15 becomes 10 and -2 becomes 0.
        this.progress = progress.coerceIn(0, MAX_PROGRESS)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The star radius is the smaller of half the height and a twelfth of the width: a 600×40
        // view gives min(20, 50) = 20, which makes the track 12 px tall.
        val starRadius = min(height / 2f, width / 12f)
        val barHeight = starRadius * 0.6f
        // The track is inset by one star radius at each end so the first and last stars fit inside
        // the view.
        val barLeft = starRadius
        val barRight = width - starRadius
        val centerY = height / 2f
        rect.set(barLeft, centerY - barHeight / 2, barRight, centerY + barHeight / 2)
        paint.color = 0x33FFFFFF
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint)
        // The fill covers progress/10 of the track; progress 4 on a 560 px track fills 224 px.
        rect.right = barLeft + (barRight - barLeft) * progress / MAX_PROGRESS
        paint.color = 0xFFFFC93C.toInt()
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint)
        for (i in 1..STARS) {
            val cx = barLeft + (barRight - barLeft) * i / STARS
            // Integer division sets how many stars are lit: progress 3 gives 9/10 = 0, 4 gives 1,
            // 7 gives 2, and only 10 gives all 3. Each star therefore lights once the fill has
            // reached it.
            paint.color = if (i <= progress * STARS / MAX_PROGRESS) 0xFFFFB800.toInt() else 0xFFCCCCCC.toInt()
            canvas.drawPath(star(cx, centerY, starRadius), paint)
        }
    }

    /**
     * Builds ten points 36° apart, alternating between the outer radius and 0.45 of it, starting
     * straight up at (cx, cy - radius). The same Path is reset and returned each time, so a result
     * must be drawn before the next call.
     */
    private fun star(cx: Float, cy: Float, radius: Float): Path {
        starPath.reset()
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) radius else radius * 0.45f
            val angle = Math.PI / 5 * i - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (i == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
        return starPath
    }
}
