/*
 * Compound seek bar that inflates a layout holding a CustomTextSliderSeekBar between left and
 * right end views, plus a floating time tip above it. Construction runs in a fixed order: views
 * are found first because styled attributes are applied straight onto them, and container margins
 * and half-thumb sizes are set only after the thumb width and margins are read. During a drag the
 * tip is shown, moved over the thumb centre and given the inner bar's time label on each progress
 * report, then hidden when tracking stops. Public setters delegate duration, trial mode, limit and
 * progress to the inner bar, and the outer listener receives each inner event after the tip is
 * updated.
 */
package com.alraren.ruizhidian.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.TimeFormat;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.view.CustomTextSliderSeekBar.OnIndicatorSeekBarChangeListener;

public class CustomTextSliderMergeSeekBar extends LinearLayout {
    private CustomTextSliderSeekBar seekBar;
    private LinearLayout tipContainer;
    private RelativeLayout seekBarContainer;

    private Context hostContext;

    private View leftView;
    private View rightView;

    /**
     * Left and right margins of the bar container, read from attributes with a 10dp default; they
     * also offset the tip position.
     */
    private int seekBarMarginLeft;
    private int seekBarMarginRight;


    private boolean tipEnabled;

    private OnIndicatorSeekBarChangeListener seekBarListener;

    private TextView tipTimeView;

    /**
     * Each is half of thumbWidth, truncated to int. Together with the margins they bound the track
     * along which the thumb centre moves.
     */
    private int thumbHalfLeft;
    private int thumbHalfRight;

    private float thumbWidth;

    /**
     * Pixel span the thumb centre can travel, recomputed on each progress report while the tip is
     * enabled; it is 0 before the first report.
     */
    private int usableWidth;

    private float tipOffset;
    
    public CustomTextSliderMergeSeekBar(Context context) {
        this(context, null);
    }

    public CustomTextSliderMergeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextSliderMergeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        hostContext = context;
        findViews();
        applyAttributes(attrs);
        initSeekBarLayout();
        bindSeekBarListeners();
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextSliderMergeSeekBar);

        if (null == typedArray) {
            return;
        }

        // Attributes are read by styleable index. If one read throws, the remaining fields keep
        // their defaults (0 margins, tip off), and the array is still recycled in finally.
        try {
            int progressDrawableId = typedArray.getResourceId(1, R.drawable.seekbar_press_thumb);
            Drawable progressDrawable = ResourcesCompat.getDrawable(getResources(), progressDrawableId, null);
            seekBar.setProgressDrawable(progressDrawable);

            // Thumb width defaults to 90dp and is pushed to the inner bar, which pads itself by
            // half of it on each side.
            thumbWidth = typedArray.getDimension(7, getResources().getDimension(R.dimen.dimen_90dp));

            seekBar.setThumbWidth((int) thumbWidth);

            int thumbId = typedArray.getResourceId(6, R.drawable.seekbar_thumb);
            Drawable thumbDrawable = ResourcesCompat.getDrawable(getResources(), thumbId, null);

            seekBar.setThumb(thumbDrawable);

            seekBarMarginLeft = (int) typedArray.getDimension(3, getResources().getDimension(R.dimen.dimen_10dp));

            seekBarMarginRight = (int) typedArray.getDimension(4, getResources().getDimension(R.dimen.dimen_10dp));

            int leftDrawableId = typedArray.getResourceId(0, R.drawable.soff565fra3_left);
            leftView.setBackgroundResource(leftDrawableId);

            int rightDrawableId = typedArray.getResourceId(2, R.drawable.soeeeeeera3_right);
            rightView.setBackgroundResource(rightDrawableId);

            tipEnabled = typedArray.getBoolean(5, false);

        } catch (Exception e) {
            XLog.error(e.getMessage());
        } finally {
            typedArray.recycle();
        }
    }

    private void initSeekBarLayout() {
        LayoutParams layoutParams = (LayoutParams) seekBarContainer.getLayoutParams();
        layoutParams.leftMargin = seekBarMarginLeft;
        layoutParams.rightMargin = seekBarMarginRight;
        seekBarContainer.setLayoutParams(layoutParams);
        thumbHalfLeft = (int) (thumbWidth / 2);
        thumbHalfRight = (int) (thumbWidth / 2);
        // Runs before any layout, so usableWidth and the tip width are both 0 and the tip starts
        // at the left margin plus half the thumb width.
        setTipLayoutParams(0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindSeekBarListeners() {

        seekBar.setOnSeekBarChangeListener(new OnIndicatorSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A zero max means there is no duration to show, so the tip stays hidden.
                if (tipEnabled && seekBar.getMax() != 0) {
                    tipContainer.setVisibility(VISIBLE);
                }
                
                if (null != seekBarListener) {
                    seekBarListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // INVISIBLE keeps the tip's space in the layout when tips are in use; GONE removes
                // it otherwise.
                if (tipEnabled) {
                    tipContainer.setVisibility(INVISIBLE);
                } else {
                    tipContainer.setVisibility(GONE);
                }

                if (null != seekBarListener) {
                    seekBarListener.onStopTrackingTouch(seekBar);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat, String currentTime) {
                float percent = 0;
                percent = (float) progress / seekBar.getMax();
                new StringBuilder().append("onProgressChanged: ").append(percent);

                if (tipEnabled) {
                    // Example: width 1000, margins 10 and 10 and thumb 90 give 1000 - 20 - 45 - 45
                    // = 890. At progress 50 of max 100 the offset is then 445.
                    usableWidth = getWidth() - seekBarMarginLeft - seekBarMarginRight - thumbHalfLeft - thumbHalfRight;

                    setTipLayoutParams(percent);

                    tipTimeView.setText(currentTime);
                }
                if (null != seekBarListener) {
                    seekBarListener.onProgressChanged(seekBar, progress, progressFloat, currentTime);
                }
            }
        });

        // The listener only peeks at events; returning false lets the bar still handle the drag.
        seekBar.setOnTouchListener((view, motionEvent) -> onSeekBarTouch(view, motionEvent));
    }

    private void findViews() {
        View rootView = LayoutInflater.from(hostContext).inflate(R.layout.merge_seek_bar, this);
        leftView = rootView.findViewById(R.id.left_view);
        rightView = rootView.findViewById(R.id.right_view);
        tipContainer = rootView.findViewById(R.id.tip_container);
        seekBarContainer = rootView.findViewById(R.id.seek_bar_container);
        seekBar = rootView.findViewById(R.id.indicator_seek_bar);
        tipTimeView = rootView.findViewById(R.id.tip_time_view);
    }

    /**
     * Compares the view-local touch point with the thumb drawable's bounds, edges included.
     */
    private boolean isTouchOnThumb(MotionEvent event, Rect thumbRect) {

        float x = event.getX();
        float y = event.getY();

        if (x >= thumbRect.left && x <= thumbRect.right) {
            if (y >= thumbRect.top && y <= thumbRect.bottom) {
                return true;
            }
        }

        return false;
    }

    private boolean onSeekBarTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Shows the tip on the press itself when it lands on the thumb, before tracking
            // starts.
            if (isTouchOnThumb(event, seekBar.getThumb().getBounds())) {
                if (tipEnabled && seekBar.getMax() != 0) {
                    tipContainer.setVisibility(VISIBLE);
                }
            }
        }

        return false;
    }

    /**
     * Centres the tip over the thumb centre: left margin plus half thumb plus percent of
     * usableWidth, minus half the tip's measured width. Continuing the example, a tip 100 wide
     * gets leftMargin 10 + 45 + 445 - 50 = 450.
     */
    private void setTipLayoutParams(float percent) {
        float offset = usableWidth * percent;
        int leftMargin = (int) ((seekBarMarginLeft + thumbHalfLeft) + offset) - tipContainer.getWidth() / 2;
        LayoutParams layoutParams = (LayoutParams) tipContainer.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        tipContainer.setLayoutParams(layoutParams);
    }

    /**
     * 是否为试学模式
     * @param isTrialTimeType 是否为试学模式
     * @param tryLearnLength 试学时长
     */
    public void setTryLearnMode(boolean isTrialTimeType, long tryLearnLength) {
        seekBar.setTryLearnMode(isTrialTimeType, tryLearnLength);
    }

    /**
     * Sets an initial label of zero elapsed over the formatted total on the bar and, if tips are
     * enabled, on the tip, then sets the bar's max. Later redraws rebuild the label from progress.
     */
    public void setMediaMaxTime(long mediaMaxTime) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("00:00/").append(TimeFormat.formatMinutesSeconds(mediaMaxTime));
        seekBar.setCurrentTime(stringBuilder.toString());

        if (tipEnabled) {
            tipTimeView.setText(stringBuilder.toString());
        }
        seekBar.setMediaMaxTime(mediaMaxTime);
    }

    public void setMaxTimeLimit(boolean limited, long duration) {
        seekBar.setMaxTimeLimit(limited, duration);
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        seekBarListener = listener;
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }
}
