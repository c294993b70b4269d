/*
 * Seek bar that, on every draw, reports a horizontal offset for placing a text indicator to one
 * OnIndicatorSeekBarChangeListener. At construction it installs its own platform
 * OnSeekBarChangeListener. That listener records whether the last progress change came from the
 * user and forwards the start and stop of touch tracking. The public overload taking the custom
 * interface replaces only the custom listener. Calling the platform setter would remove the
 * internal one and stop both the recording and the forwarding.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alraren.ruizhidian.R;

public class TextIndicatorSeekBar extends AppCompatSeekBar {

    private OnIndicatorSeekBarChangeListener indicatorChangeListener;
    /**
     * Last fromUser flag from onProgressChanged, reported along with each draw.
     */
    private boolean fromUser;

    public TextIndicatorSeekBar(Context context) {
        this(context, null);
    }

    public TextIndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public TextIndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupSeekBarListener();
    }

    private void setupSeekBarListener() {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextIndicatorSeekBar.this.fromUser = fromUser;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (null != indicatorChangeListener) {
                    indicatorChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null != indicatorChangeListener) {
                    indicatorChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * Scales dp by the display density through TypedValue, and the int cast truncates toward zero.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division turns progress into a fraction of max, so 30 of 60 gives 0.5.
        float progress = (float) getProgress() / (float) getMax();
        int quad = 70;
        if (null != indicatorChangeListener) {
            // The left offset is width × fraction minus fraction × 70. With a width of 500 at half
            // progress it is 250 − 35 = 215, and at full progress the offset is the width minus
            // 70.
            indicatorChangeListener.onIndicatorDraw(this, getProgress(), getWidth() * progress - progress * quad, fromUser);
        }
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener l) {
        this.indicatorChangeListener = l;
    }

    public interface OnIndicatorSeekBarChangeListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onIndicatorDraw(SeekBar seekBar, int progress, float left, boolean fromUser);

        void onStopTrackingTouch(SeekBar seekBar);
    }

}
