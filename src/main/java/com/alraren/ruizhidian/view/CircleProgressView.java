/*
 * Draws a ring whose full circle is painted in a light colour and overlaid by a stronger-coloured
 * arc covering progress times 360 degrees, starting at the top and running clockwise; setProgress
 * stores the fraction and invalidates so onDraw repaints.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private float progress; // 当前进度（0到1之间）

    private final int strokeInset = 5; // 描边的宽度，圆弧向内缩进其一半

    public CircleProgressView(Context context) {
        this(context,null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true); // 开启抗锯齿
        backgroundPaint.setColor(Color.parseColor("#F0B9B9"));
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width equals strokeInset, so insetting the arc rectangle by half of it keeps the
        // stroke inside the view.
        backgroundPaint.setStrokeWidth(5);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 开启抗锯齿
        progressPaint.setColor(Color.parseColor("#FF5871"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(5);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    private final RectF arcRect = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 可能要根据描边宽度调整矩形位置和大小 w、h
        if (getWidth() - getHeight() > 0) {
            arcRect.left = ((getWidth() - getHeight()) / 2f) + strokeInset / 2f;
            arcRect.top = strokeInset / 2f;
            arcRect.right = ((getWidth() - getHeight()) / 2f) + Math.min(getWidth(), getHeight()) - strokeInset / 2f;
            arcRect.bottom = Math.min(getWidth(), getHeight()) - strokeInset / 2f;
        } else {
            arcRect.left = strokeInset / 2f;
            arcRect.top = ((getHeight() - getWidth()) / 2f) + strokeInset / 2f;
            arcRect.right = Math.min(getWidth(), getHeight()) - strokeInset / 2f;
            arcRect.bottom = ((getHeight() - getWidth()) / 2f) + Math.min(getWidth(), getHeight()) - strokeInset / 2f;
        }

        // 绘制背景圆环
        canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);

        // 绘制进度
        canvas.drawArc(arcRect, -90, progress * 360, false, progressPaint);
    }


    /**
     * Expects a value from 0 to 1; each call schedules a redraw even if the value did not change.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate(); // 触发重绘
    }
}
