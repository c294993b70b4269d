/*
 * Draws one line of watermark text, rotated by angle, over a filled background color. Every
 * constructor ends in measureMark, which builds the paint and computes bounds from the text width
 * and the angle. draw and the intrinsic width and height all read those bounds.
 */
package com.alraren.ruizhidian.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * 用于给view设置水印
 */

public class MarkDrawable extends Drawable {

    // 字体的颜色
    private int textColor = 0xfff8e1e2;
    // 水印背景的颜色
    private int backgroundColor = 0xffffff;
    // 字体的大小
    private int textSize = 40;
    // x轴旋转角度
    private int angle = 45;
    // 水印文字
    private String markText;

    private TextPaint textPaint;

    /**
     * Size of one watermark cell: the text width projected onto x and y at the angle, each plus
     * PADDING.
     */
    private RectF bounds;

    private static final int PADDING = 80;


    public MarkDrawable(String mMarkStr) {
        this.markText = mMarkStr;
        measureMark();
    }

    /**
     * 带字体颜色的构造方法
     */
    public MarkDrawable(String mMarkStr, int textColor) {
        this.markText = mMarkStr;
        this.textColor = textColor;
        measureMark();
    }

    /**
     * 带字体颜色和背景的构造方法
     */
    public MarkDrawable(String mMarkStr, int textColor, int backgroundColor) {
        this.markText = mMarkStr;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        measureMark();
    }

    public MarkDrawable(String mMarkStr, int textColor, int textSize, int backgroundColor) {
        this.markText = mMarkStr;
        this.textColor = textColor;
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
        measureMark();
    }

    private void measureMark() {
        // 初始化Paint对象
        textPaint = new TextPaint();
        // 设置画笔字体大小
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // 设置字体颜色
        textPaint.setColor(textColor);
        // 测量出字符串的长度
        float length = textPaint.measureText(markText, 0, markText.length());
        Rect rect = new Rect();
        textPaint.getTextBounds(markText, 0, markText.length(), rect);

        bounds = new RectF();
        // For example, a text 200 px wide at 45 degrees gives about 200 × 0.707 + 80 ≈ 221 on each
        // side, so the cell is roughly 221 by 221.
        bounds.set(0, 0, (float) (length * Math.cos(Math.toRadians(angle))) + PADDING,
                (float) (length * Math.sin(Math.toRadians(angle))) + PADDING);
    }


    @Override
    public void draw(Canvas canvas) {
        // Draws relative to the canvas origin rather than getBounds(). drawColor fills the whole
        // clip, the translate moves to the cell centre, and rotate(-angle) makes the text rise to
        // the right. save and restore keep the transform from leaking to later drawing.
        canvas.save();
        canvas.drawColor(backgroundColor);
        canvas.translate(bounds.width() / 2f, bounds.height() / 2f);
        canvas.rotate(-angle);
        // The text starts 40 px to the right of the cell's left half-width, measured along the
        // rotated baseline.
        canvas.drawText(markText, (40f - bounds.width() / 2f), 0, textPaint);
        canvas.restore();
    }

    /**
     * Alpha and the color filter affect only the text paint; the background color is drawn
     * unchanged.
     */
    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) bounds.height();
    }

}
