/*
 * Shows the state of a shared study countdown, either as a tinted clock icon with a time label or
 * as a single text label, chosen by an XML boolean attribute. initView inflates the layout, picks
 * the mode, paints the state read from StudyCountDownHelper and registers the view with the
 * default EventBus. Each StudyCountDownEvent then repaints the view on the main thread, using the
 * helper's position and the event's time. In icon mode a click opens CountDownSelectDialog.
 * Registration happens in the constructor, is repeated on attach only if absent, and is dropped on
 * detach.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.event.StudyCountDownEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.StudyCountDownHelper;
import com.alraren.ruizhidian.utils.TimeFormat;
import com.alraren.ruizhidian.view.widget.dialog.CountDownSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingStateLayout extends FrameLayout {

    /**
     * 无定时器
     */
    public static final int STATE_NORMAL = 0;
    /**
     * 已选择定时器
     */
    public static final int STATE_SELECTED = 1;
    /**
     * 定时器已启动
     */
    public static final int STATE_COUNTING = 2;

    /**
     * In text mode iconView and timeView are never looked up and stay null. updateIconState and
     * applyIconStyle dereference them, so they may run only while this flag is true.
     */
    private boolean iconMode = true;//false = 文字模式

    private ImageView iconView;

    private TextView timeView;
    private TextView countDownTextView;

    public TimingStateLayout(Context context) {
        this(context, null);
    }

    public TimingStateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimingStateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_timing_state, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimingStateLayout);
        // Attribute index 0 of the TimingStateLayout styleable, defaulting to icon mode when the
        // attribute is absent.
        iconMode = typedArray.getBoolean(0, true);
        LinearLayout audioLayout = findViewById(R.id.ll_audio_count_down);
        countDownTextView = findViewById(R.id.tv_count_down);
        // The first paint passes time 0, because no event has arrived yet to supply the current
        // time.
        int currentState = getStateFromStudyCountDownHelper();
        if (iconMode) {
            audioLayout.setVisibility(VISIBLE);
            countDownTextView.setVisibility(GONE);
            iconView = findViewById(R.id.iv_timing_icon);
            timeView = findViewById(R.id.tv_time);
            updateIconState(currentState, 0);
        } else {
            audioLayout.setVisibility(GONE);
            countDownTextView.setVisibility(VISIBLE);
            updateTextState(currentState, 0);
        }
        typedArray.recycle();
        // The click listener is set only in icon mode, so showCountDownDialog always passes
        // setAudio(true).
        if (iconMode) {
            setOnClickListener(this::showCountDownDialog);
        }
        // Registering here lets events reach the view before it is attached. onAttachedToWindow
        // checks isRegistered first, because EventBus throws when the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    private void showCountDownDialog(View view) {
        Context context = view.getContext();
        // The fragment manager comes from BaseActivity. With any other context, including a
        // wrapper around an activity, the click does nothing.
        if (context instanceof BaseActivity) {
            CountDownSelectDialog dialog = new CountDownSelectDialog.Builder()
                    .setCanceledOnTouchOutside(false).setAudio(iconMode)
                    .build();
            dialog.show(((BaseActivity) context).getSupportFragmentManager(), TimingStateLayout.class.getSimpleName());
        }
    }

    /**
     * Only the counting state shows the time label and fills it. In the other states the label is
     * hidden and keeps its last text.
     */
    private void updateIconState(int currentState, long currentTime) {
        if (currentState == STATE_NORMAL) {
            applyIconStyle(R.mipmap.icon_clock_normal, "#9DA0A8", GONE);
        } else if (currentState == STATE_SELECTED) {
            applyIconStyle(R.mipmap.icon_clock_normal, "#ff5871", GONE);
        } else if (currentState == STATE_COUNTING) {
            applyIconStyle(R.mipmap.icon_clock_count_down, "#ff5871", VISIBLE);
            timeView.setText(TimeFormat.formatMinutesSeconds(currentTime));
        } else {
            applyIconStyle(R.mipmap.icon_clock_normal, "#9DA0A8", GONE);
        }
    }

    /**
     * The label reads 定时 except while counting, when it shows the formatted time. The view's
     * selected flag is true for the selected and counting states.
     */
    private void updateTextState(int currentState, long currentTime) {
        if (currentState == STATE_NORMAL) {
            countDownTextView.setText("定时");
            countDownTextView.setSelected(false);
        } else if (currentState == STATE_SELECTED) {
            countDownTextView.setText("定时");
            countDownTextView.setSelected(true);
        } else if (currentState == STATE_COUNTING) {
            countDownTextView.setText(TimeFormat.formatMinutesSeconds(currentTime));
            countDownTextView.setSelected(true);
        } else {
            countDownTextView.setText("定时");
            countDownTextView.setSelected(false);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so each tint must be
     * a #RRGGBB or #AARRGGBB string.
     */
    private void applyIconStyle(int iconRes, String iconColor, int timerVisible) {
        iconView.setImageResource(iconRes);
        iconView.setColorFilter(Color.parseColor(iconColor));
        timeView.setVisibility(timerVisible);
    }

    /**
     * Position 0 maps to normal and 5 to selected. Every other value, negatives included, maps to
     * counting; for example, position 3 yields STATE_COUNTING.
     */
    private int getStateFromStudyCountDownHelper() {
        int clockSecondPosition = StudyCountDownHelper.getInstance().getPosition();
        if (clockSecondPosition == 0) {
            return STATE_NORMAL;
        } else if (clockSecondPosition == 5) {
            return STATE_SELECTED;
        } else {
            return STATE_COUNTING;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After unregistering, the bus no longer delivers to or holds this view. A later attach
        // registers it again through the isRegistered check.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyCountDownEvent(StudyCountDownEvent event) {
        if (iconMode) {
            updateIconState(getStateFromStudyCountDownHelper(), event.getCurrentTime());
        } else {
            updateTextState(getStateFromStudyCountDownHelper(), event.getCurrentTime());
        }
    }

}
