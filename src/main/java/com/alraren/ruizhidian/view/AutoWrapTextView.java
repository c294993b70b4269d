/*
 * Draws its own copy of a string as left-aligned lines that wrap by character, using the
 * TextView's own Paint. setText(String) stores the string and requests a new layout. onMeasure
 * sizes the view from the single-line text width and from how many lines wrapText produces at that
 * width. onDraw runs wrapText again at the laid-out width and draws one line every lineHeight
 * pixels. updateMetrics derives lineHeight from the paint's font metrics plus a leading of
 * lineSpacing or 1 dp, and must run again whenever the text size or spacing changes.
 */
package com.alraren.ruizhidian.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/**
 * 文本自适应视图
 */
public class AutoWrapTextView extends AppCompatTextView {

    /**
     * The TextView's own paint, assigned in init, so size and color changes made here also apply
     * to the text that the base class draws.
     */
    private Paint paint = null;

    /**
     * The text that this class wraps and draws; it is never null, and blank input is stored as an
     * empty string. It is separate from the base TextView text, which super.onDraw still draws.
     */
    private String text = "";

    private float lineHeight;

    /**
     * Leading in pixels, taken from a dimension resource; a value of 0 or less selects the 1 dp
     * default.
     */
    private float lineSpacing = 0;

    private Paint.FontMetrics fontMetrics;

    /**
     * Reused by every wrapText call, so each returned list is overwritten by the next call; both
     * callers use the result right away.
     */
    private final ArrayList<String> lines = new ArrayList<>(0);

    private final Context context;

    public AutoWrapTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        init();
    }

    public AutoWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 文本自适应计算
     * @param text text
     * @param maxWidth maxWidth
     * @return  数组列表
     */
    private ArrayList<String> wrapText(String text, int maxWidth) {
        lines.clear();
        int length = text.length();
        float textWidth = paint.measureText(text);

        // Text that fits whole is returned as one line without scanning, so an empty string yields
        // one empty line.
        if (textWidth <= maxWidth) {
            lines.add(text);
            return lines;
        }
        // Grows the window one char at a time. Once it is too wide, the line ends before the last
        // char. If "abc" is too wide, "ab" is emitted and the next line starts at 'c'. A char wider
        // than the line on its own goes on a line of its own.
        int start = 0;
        int end = 1;
        while (start < length) {
            // The end - 1 > start guard keeps start moving forward. Without it, an overwide first
            // char would emit an empty line and the loop would never advance.
            if (paint.measureText(text, start, end) > maxWidth && end - 1 > start) {
                String substring = text.substring(start, end - 1);
                lines.add(substring);
                start = end - 1;
            } else if (end < length) {
                end++;
            } else {
                // The remaining tail, measured to fit or a single char, becomes the last line.
                CharSequence substring = text.subSequence(start, end);
                lines.add(substring.toString());
                break;
            }
        }
        return lines;
    }

    /**
     * 更新尺寸
     */
    private void updateMetrics() {
        // getFontMetrics returns a new object, so overwriting its leading leaves the paint itself
        // unchanged.
        fontMetrics = paint.getFontMetrics();
        if (lineSpacing > 0) {
            fontMetrics.leading = lineSpacing;
        } else {
            fontMetrics.leading = dpToPx(1);
        }
        // With ascent -20, descent 5 and leading 3, the line pitch is 28 px.
        lineHeight = fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading;
    }

    private void init() {
        // init runs in every constructor after super, so paint and fontMetrics exist before any
        // measure or draw.
        paint = getPaint();
        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        updateMetrics();
    }

    public int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.75 gives
        // 3.25, so 3 px.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        // fontMetrics.top is negative, so the first baseline lands where the tallest glyph just
        // touches the top padding.
        float top = -fontMetrics.top + getPaddingTop();
        // Wraps again on every draw at the current content width.
        ArrayList<String> list = wrapText(text, getWidth() - getPaddingLeft() - getPaddingRight());
        for (String str : list) {
            canvas.drawText(str, left, top, paint);
            top += lineHeight;
        }
    }

    /**
     * 绘制基准线——Top：ascent—descent：Bottom；
     * 行间距 1dp
     *
     * @param widthMeasureSpec  widthMeasureSpec
     * @param heightMeasureSpec heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // For a width that is not exact, the single-line text width plus padding is used, capped
        // by the AT_MOST size; UNSPECIFIED takes it uncapped.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min((int) paint.measureText(text) + getPaddingLeft() + getPaddingRight(), width);
            } else {
                width = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
            }
        }

        // The height counts the lines wrapped at the width just chosen. The cast binds to
        // lineHeight before the multiply, so lineHeight 28.6 with 3 lines gives 84, plus (int)
        // fontMetrics.bottom and the padding.
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                int sum = wrapText(text, width - getPaddingLeft() - getPaddingRight()).size();
                height = Math.min(getPaddingTop() + getPaddingBottom() + (int) lineHeight * sum + (int) fontMetrics.bottom, height);
            } else {
                int sum = wrapText(text, width - getPaddingLeft() - getPaddingRight()).size();
                height = getPaddingTop() + getPaddingBottom() + (int) lineHeight * sum + (int) fontMetrics.bottom;
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 行间距
     *
     * @param spacingExtra spacingExtra
     */
    public void setLineSpacingExtra(int spacingExtra) {
        // spacingExtra is a dimension resource id, resolved to pixels here; the metrics are
        // recomputed because lineHeight includes the spacing.
        lineSpacing = getResources().getDimension(spacingExtra);
        updateMetrics();
        invalidate();
    }

    public void setText(String text) {
        // Null, empty or whitespace-only input clears the text; any other string is kept
        // untrimmed.
        if(text != null && !text.trim().isEmpty()){
            this.text = text;
        }else{
            this.text = "";
        }
        // The measured size depends on the text, so a new text is measured again.
        requestLayout();
        invalidate();
    }

    @Override
    @SuppressLint("ResourceType")
    public void setTextColor(int color) {
        // color is resolved as a color resource id; the lint suppression covers passing a plain
        // int where a resource id is expected.
        paint.setColor(getResources().getColor(color));
        invalidate();
    }

    public void setTextSize(int size) {
        // size is a dimension resource id; the metrics are refreshed because lineHeight depends on
        // the text size.
        paint.setTextSize(getResources().getDimension(size));
        updateMetrics();
        invalidate();
    }
}
