/*
 * TextView extensions that rewrite the view's text through a SpannableStringBuilder. addTag
 * inserts a label and covers it with a TagSpan. applyTagConfig strips earlier TagSpans, along with
 * their text, before adding a new tag. setClickableColorSpan colours one substring and makes it
 * tappable. TagSpan is a ReplacementSpan that measures and draws the label as a rounded box sized
 * by its TagConfig.
 */
package com.alraren.ruizhidian.tagTextView

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import com.alraren.ruizhidian.tagTextView.config.TagConfig

/**
 * Puts a tag (a filled, rounded label) in front of the text.
 */
fun TextView.addTag(config: TagConfig) {
    // A config without text leaves the view unchanged.
    val label = config.text ?: return
    // A null text starts from an empty string; the view's existing spans are carried over.
    val builder = SpannableStringBuilder(text ?: "")
    builder.insert(0, label)
    // The span covers exactly the inserted label, and its exclusive ends keep text inserted at its
    // edges outside the tag. Calling addTag twice puts two tags in front of the text.
    builder.setSpan(TagSpan(config), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

/**
 * Like addTag, but first takes off a tag added before, so a rebound view keeps one.
 */
fun TextView.applyTagConfig(config: TagConfig) {
    val builder = SpannableStringBuilder(text ?: "")
    // Each tag is removed together with its label characters. Span positions are read afresh for
    // each span, so earlier deletions do not leave later ranges stale.
    builder.getSpans(0, builder.length, TagSpan::class.java).forEach {
        builder.delete(builder.getSpanStart(it), builder.getSpanEnd(it))
        builder.removeSpan(it)
    }
    // The text is set before addTag runs, because addTag reads the view's text.
    text = builder
    addTag(config)
}

/**
 * Colours the first occurrence of target in the text and makes it clickable.
 */
fun TextView.setClickableColorSpan(color: Int, target: String, onClick: () -> Unit) {
    val builder = SpannableStringBuilder(text ?: "")
    // Only the first match is styled, and when target is absent nothing changes.
    val start = builder.indexOf(target)
    if (start < 0) return
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
    // Without LinkMovementMethod, the ClickableSpan would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    // 0 is fully transparent, so no highlight shows behind the link while it is pressed.
    highlightColor = 0
}

private class TagSpan(val config: TagConfig) : ReplacementSpan() {

    /**
     * Works on a copy, so the text size and anti-alias changes do not leak into the paint used for
     * the rest of the line.
     */
    private fun tagPaint(paint: Paint) = Paint(paint).apply {
        isAntiAlias = true
        if (config.textSize > 0) textSize = config.textSize
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = tagPaint(paint).measureText(text, start, end)
        // The width is the margins plus the paddings plus the label width, truncated: margins 4+4,
        // paddings 8+8 and a 30.6 px label give 54.
        return (config.marginLeft + config.leftPadding + width + config.rightPadding + config.marginRight).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = tagPaint(paint)
        val fm = p.fontMetrics
        val textHeight = fm.descent - fm.ascent
        // An explicit height wins; otherwise the box is the text height plus the top and bottom
        // padding.
        val height = if (config.height > 0) config.height.toFloat() else textHeight + config.topPadding + config.bottomPadding
        val left = x + config.marginLeft
        val right = left + config.leftPadding + p.measureText(text, start, end) + config.rightPadding
        // Centred on the line's text.
        val centre = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        val rect = RectF(left, centre - height / 2, right, centre + height / 2)
        // A corner radius of -1, or any other negative value, falls back to radius.
        fun r(v: Int) = (if (v >= 0) v else config.radius).toFloat()
        // Each corner supplies its x and y radius, clockwise from top-left, as addRoundRect
        // expects.
        val radii = floatArrayOf(
            r(config.leftTopRadius), r(config.leftTopRadius), r(config.rightTopRadius), r(config.rightTopRadius),
            r(config.rightBottomRadius), r(config.rightBottomRadius), r(config.leftBottomRadius), r(config.leftBottomRadius)
        )
        p.color = config.backgroundColor
        canvas.drawPath(Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }, p)
        p.color = config.textColor
        // Centres the tag text on the same middle line as the box, then shifts it by half the
        // padding difference: a top padding of 6 and a bottom of 2 move it 2 px down.
        val baseline = centre - (fm.ascent + fm.descent) / 2 + (config.topPadding - config.bottomPadding) / 2f
        canvas.drawText(text, start, end, left + config.leftPadding, baseline, p)
    }
}
