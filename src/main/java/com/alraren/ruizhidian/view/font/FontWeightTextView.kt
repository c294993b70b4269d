/*
 * Sets the font weight of a text view. The weight is read once from the FontWeightTextView
 * styleable at construction, or set later through setTextWeight. setTextWeight clamps it to
 * 100–700, snaps it to a multiple of 100, then picks a path by API level. From Android P the
 * weight goes straight into Typeface.create; older releases approximate it in applyLegacyWeight
 * with the bold style plus a text shadow.
 */
package com.alraren.ruizhidian.view.font

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alraren.ruizhidian.R
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 字体粗细 view 控件
 */
class FontWeightTextView : AppCompatTextView {

    companion object {
        private const val MIN_WEIGHT = 100
        private const val MAX_WEIGHT = 700
        private const val DEFAULT_WEIGHT = 400
    }

    constructor(context: Context) : super(context) {
        loadWeightAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadWeightAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        loadWeightAttributes(attrs)
    }

    /**
     * 旧系统不支持 Android P 之前的版本的 Typeface 属性特性
     *
     * @param weight字体权重
     */
    @Suppress("DEPRECATION")
    private fun applyLegacyWeight(weight: Int) {
        // A weight of 600 or more turns bold on and a lower one turns it off, each only when the
        // current state differs. On this path a snapped 500 looks the same as 400.
        val typeface = this.typeface
        val isBold = typeface != null && typeface.isBold
        if (weight >= 600 && !isBold) {
            setTypeface(typeface, Typeface.BOLD)
        } else if (weight < 600 && isBold) {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
        }
        if (weight > 500) {
            // Example: 700 at density 3 gives (700 − 500) / 1000 × 3 = 0.6 as the shadow radius,
            // drawn in the text color current at this call.
            val shadowWidth = (weight - 500) / 1000f * resources.displayMetrics.density
            setShadowLayer(shadowWidth, 0f, 0f, currentTextColor)
        } else {
            setShadowLayer(0f, 0f, 0f, 0)
        }
    }

    /**
     * 加载字体权重属性
     */
    private fun loadWeightAttributes(attrs: AttributeSet?) {
        // Null attrs or an absent attribute both give 400; the typed array is recycled as soon as
        // the value is read.
        val weight = if (attrs == null) DEFAULT_WEIGHT else {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.FontWeightTextView, 0, 0)
            val value = array.getInt(0, DEFAULT_WEIGHT)
            array.recycle()
            value
        }
        setTextWeight(weight)
    }

    /**
     * 设置字体权重
     *
     * @param weight 字体权重
     */
    fun setTextWeight(weight: Int) {
        val boundedWeight = min(weight, MAX_WEIGHT).coerceAtLeast(MIN_WEIGHT)
        // Example: 450 becomes 4.5, which rounds up to 5, giving 500; 1000 clamps to 700 and 30
        // clamps to 100.
        val snappedWeight = (boundedWeight / 100.0).roundToInt() * 100
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setTypeface(Typeface.create(typeface, snappedWeight, false))
        } else {
            applyLegacyWeight(snappedWeight)
        }
    }
}
