/*
 * Shows a semi-transparent guide overlay over the video list at most once while the stored flag
 * stays set. The constructor inflates the layout and starts the view hidden. Only when the network
 * is connected does it read the flag, then it shows itself and sets the flag in the same step. Any
 * touch hides it again.
 */
package com.alraren.ruizhidian.videoflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class VideoGuideView extends ConstraintLayout {
    public VideoGuideView(Context context) {
        this(context, null);
    }

    public VideoGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_list_guide, this, true);
        // ARGB colour: alpha 0x4d over black, so the list shows through at roughly 30% dimming.
        setBackgroundColor(Color.parseColor("#4d000000"));
        // Hidden first, so the offline case and the already-shown case both leave the overlay GONE
        // without any further step.
        setVisibility(GONE);
        boolean isNetworkAvailable = NetUtils.isNetworkConnected(getContext());
        if (!isNetworkAvailable) {
            return;
        }
        showGuideIfNeeded();
    }

    private void showGuideIfNeeded() {
        boolean hasShowGuide = SharedPreferenceUtil.getBoolean("is_show_video_list_guide", false);
        if (hasShowGuide) {
            return;
        }
        setVisibility(VISIBLE);
        // The flag is written when the guide is shown, not when it is dismissed, so a guide that
        // appears but is never touched still counts as seen.
        SharedPreferenceUtil.putBoolean("is_show_video_list_guide", Boolean.TRUE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch of any action hides the overlay, and returning true consumes the event so the
        // views beneath do not receive it.
        setVisibility(GONE);
        return true;
    }
}
