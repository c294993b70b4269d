/*
 * Seek bar that paints an elapsed/total time label centred on its thumb, and optionally a trial
 * marker bitmap at a given progress value. The label is rebuilt from progress on every draw.
 * onDraw also reports progress and that label to the OnIndicatorSeekBarChangeListener, so the
 * listener is called on each redraw. Start and stop of tracking come through a platform listener
 * installed at construction. setThumbWidth sets matching side paddings, which the label position
 * formula depends on.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.TimeFormat;

public class CustomTextSliderSeekBar extends AppCompatSeekBar {

    private String logTag = "CustomTextSliderSeekBar";

    private TextPaint textPaint;

    private final Rect textBounds = new Rect();

    private String currentTime = "";

    /**
     * Public and set through setThumbWidth. While it is 0, the label centres on percent of the
     * full width.
     */
    public int thumbWidth;

    private final StringBuilder timeBuilder = new StringBuilder();

    private long mediaMaxTime;

    /** Whole media duration shown as the total while the bar stops at a time limit; 0 without a limit. */
    private long limitDuration;

    private OnIndicatorSeekBarChangeListener seekBarListener;

    private Bitmap tryLearnTag;
    /**
     * Progress value at which the trial marker is drawn, in the same units as max.
     */
    private long tryLearnLength;

    public CustomTextSliderSeekBar(Context context) {
        this(context, null);
    }

    public CustomTextSliderSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public CustomTextSliderSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DeviceUtils.spToPx(getContext(), 12.0F));
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);

        // Uses the platform listener overload. The OnIndicatorSeekBarChangeListener setter below
        // is a separate overload, so setting one never replaces the other. Progress is left empty
        // here because onDraw reports it.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (null != seekBarListener) {
                    seekBarListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null != seekBarListener) {
                    seekBarListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * 是否为试学模式
     * @param isTrialTimeType 是否为试学模式
     * @param tryLearnMediaLength 试学时长
     */
    public void setTryLearnMode(boolean isTrialTimeType, long tryLearnMediaLength) {
        // Each call with true decodes the marker again; false recycles and drops it, so onDraw
        // stops drawing it.
        if (isTrialTimeType) {
            tryLearnLength = tryLearnMediaLength;
            tryLearnTag = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_try_learn_tag);
        } else if (EmptyUtils.isNotEmpty(tryLearnTag)) {
            tryLearnTag.recycle();
            tryLearnTag = null;
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Measures the label left by the previous draw or by setCurrentTime, because currentTime
        // is rebuilt only further down.
        textPaint.getTextBounds(currentTime, 0, currentTime.length(), textBounds);

        int textWidth = textBounds.width();
        // A zero max counts as 0%, so the label and its position stay defined.
        float percent = getMax() == 0 ? 0 : (float) getProgress() / getMax();

        new StringBuilder().append("onDraw--percent:").append((float) getProgress() / getMax()).append("  progress:")
                .append(getProgress()).append("  max:").append(getMax());

        float leftWidth = (thumbWidth - textWidth) / 2f;

        // Equals (thumbWidth - textWidth)/2 + percent * (width - thumbWidth), which centres the
        // text on the thumb. Thumb 90, text 60, width 1000 and 50% give 15 + 455 = 470, so the
        // text spans 470 to 530 around a thumb centre at 500.
        float tipX = leftWidth - percent * thumbWidth + percent * getWidth();
        // Baseline at the vertical centre plus half the text height, which centres the text
        // vertically.
        float tipY = (getHeight() / 2f) + (textBounds.height() / 2f);

        if (timeBuilder.length() > 0) {
            timeBuilder.delete(0, timeBuilder.length());
        }

        // Elapsed is mediaMaxTime scaled by percent. The total is limitDuration when a limit is
        // set, otherwise mediaMaxTime. With max set to a limit of 60 and a duration of 300,
        // halfway shows 30 over 300.
        timeBuilder.append(TimeFormat.formatMinutesSeconds((long)(mediaMaxTime * percent))).append("/").append(TimeFormat.formatMinutesSeconds(limitDuration > 0 ? limitDuration : mediaMaxTime));
        currentTime = timeBuilder.toString();

        if (EmptyUtils.isNotEmpty(tryLearnTag)) {
            float tryLearnPercent = (float)tryLearnLength / getMax();
            // Marker x is that fraction of the full view width, shifted left by a fixed 18 px,
            // drawn at y 10.
            canvas.drawBitmap(tryLearnTag, getWidth() * tryLearnPercent - 18, 10, null);
        }

        canvas.drawText(currentTime, tipX, tipY, textPaint);

        if (null != seekBarListener) {
            new StringBuilder().append("onDraw, progress: ").append(getProgress()).append("  currentTime: ")
                    .append(currentTime);
            // progressFloat is always 0 from this path.
            seekBarListener.onProgressChanged(this, getProgress(), 0, currentTime);
        }
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setMediaMaxTime(long mediaMaxTime) {
        this.mediaMaxTime = mediaMaxTime;
        // Max is the duration narrowed to int, so progress is counted in the duration's units.
        setMax((int) mediaMaxTime);
    }

    /**
     * With limited on, the bar ends at the media max time (the limit) while the time label keeps
     * the whole duration as its total.
     */
    public void setMaxTimeLimit(boolean limited, long duration) {
        limitDuration = limited ? duration : 0;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        seekBarListener = listener;
    }

    public void setThumbWidth(int mThumbWidth) {
        this.thumbWidth = mThumbWidth;
        int horizontalPadding = mThumbWidth / 2;
        // With half-thumb padding on both sides, the thumb centre travels width minus thumbWidth,
        // as the label formula in onDraw assumes. Vertical padding is reset to 0.
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        invalidate();
    }

    public interface OnIndicatorSeekBarChangeListener {

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, float progressFloat, String currentTime);
    }
}
