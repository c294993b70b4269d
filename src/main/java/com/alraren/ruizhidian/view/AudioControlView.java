/*
 * Draws a round play control: a tinted disc, a progress ring that runs clockwise from the top, a
 * white inner disc and a centred icon bitmap. setProgress stores the fraction the ring sweeps.
 * setIconStatus and setRecordIconStatus swap the icon and set the view's selected flag, which
 * callers read back through isSelected. Each setter invalidates the view so onDraw repaints with
 * the new state. The constructor chain ends in initPaints, which loads the first icon, so
 * iconBitmap is set before any draw.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;

/**
 * 自定义播放控件视图
 */
public class AudioControlView extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint centerPaint;
    private Bitmap iconBitmap; // 中间暂停/播放图标
    /**
     * Fraction of a full turn that the ring sweeps, so 0.25 sweeps 90 degrees; no clamping is done
     * here.
     */
    private float progress; // 进度
    /**
     * Inset in pixels of the white inner disc. It equals the ring's stroke width, so the inner
     * disc reaches exactly to the inner edge of the arc stroke.
     */
    private final int margin = 10;
    private final RectF arcRect = new RectF(); // 弧形区域

    public AudioControlView(Context context) {
        this(context, null);
    }

    public AudioControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // 背景圆的画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#F0B9B9"));

        // 中间圆的画笔
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(Color.parseColor("#FFFFFF"));

        // 进度条画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FF5871"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Round caps give the arc rounded ends. The 5 px inset of arcRect in onDraw is half this
        // width, so the stroke stays inside the view.
        progressPaint.setStrokeWidth(10);
        progressPaint.setStyle(Paint.Style.STROKE);

        // Starts in the playing state, with the pause icon and selected set, and guarantees that a
        // bitmap exists before onDraw dereferences it.
        setIconStatus(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        float centerX = width / 2f;
        float centerY = height / 2f;
        // The shorter side sets the radius, so the disc fits a non-square view and is centred
        // along the longer axis.
        float radius = Math.min(width, height) / 2f;

        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // Fits arcRect to the centred square of side min(width, height), inset 5 px on each side.
        // For 200x100 this gives left 55, top 5, right 145, bottom 95.
        if ((getWidth() - getHeight()) > 0) {
            arcRect.left = 5f + (getWidth() - getHeight()) / 2f;
            arcRect.top = 5f;
            arcRect.right = (getWidth() - getHeight()) / 2f + Math.min(getWidth(), getHeight()) - 5f;
            arcRect.bottom = Math.min(getWidth(), getHeight()) - 5f;
        } else {
            arcRect.left = 5f;
            arcRect.top = 5f + (getHeight() - getWidth()) / 2f;
            arcRect.right = Math.min(getWidth(), getHeight()) - 5f;
            arcRect.bottom = (getHeight() - getWidth()) / 2f + Math.min(getWidth(), getHeight()) - 5f;
        }

        // 绘制进度条
        canvas.drawArc(arcRect, -90, 360 * progress, false, progressPaint);

        // 绘制中间圆圈
        canvas.drawCircle(centerX, centerY, radius - margin, centerPaint);

        // 绘制中间状态图标
        float x = centerX - iconBitmap.getWidth() / 2f;
        // Offsetting by half the bitmap size centres the icon. Drawing it last puts it above both
        // discs and the ring.
        float y = centerY - iconBitmap.getHeight() / 2f;
        canvas.drawBitmap(iconBitmap, x, y, null);
    }

    public void setIconStatus(boolean isPlaying) {
        // The selected flag mirrors the playing state; AudioPlayBottomView toggles playback by
        // reading it back with isSelected.
        setSelected(isPlaying);
        iconBitmap = BitmapFactory.decodeResource(getResources(), isPlaying ? R.mipmap.icon_suspended : R.mipmap.icon_play);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Same icon-and-selected pattern for a recording upload: selected means finished and shows the
     * finish icon.
     */
    public void setRecordIconStatus(boolean isFinish) {
        setSelected(isFinish);
        iconBitmap = BitmapFactory.decodeResource(getResources(), isFinish ? R.mipmap.icon_record_upload_finish : R.mipmap.icon_record_upload);
        invalidate();
    }
}
