/*
 * Three-dot loading indicator. After inflating its layout it gives each dot a vertical bouncing
 * translate animation, and the middle dot moves opposite to the outer two. The animations are
 * rebuilt each time the visibility is set to anything other than GONE.
 */
package com.alraren.ruizhidian.videoflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;

public class VideoListLoadingLayout extends LinearLayout {
    private View loadingDot1;
    private View loadingDot2;
    private View loadingDot3;

    public VideoListLoadingLayout(Context context) {
        this(context, null);
    }

    public VideoListLoadingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListLoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void startDotAnimation(View view, boolean isNegative) {
        // Y offsets are fractions of the dot's own height. When isNegative is false the dot
        // travels from 0.6 heights above its place to 0.6 below; when true it runs the other way.
        // REVERSE makes each 300 ms leg go back and forth, so a full bounce takes 600 ms. A repeat
        // count of 10000 gives 10001 legs, about 50 minutes, after which the dot stops until
        // setVisibility rebuilds it.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, isNegative ? 0.6f : -0.6f, Animation.RELATIVE_TO_SELF, isNegative ? -0.6f : 0.6f);
        translateAnimation.setDuration(300);
        translateAnimation.setRepeatCount(10000);
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        animationSet.addAnimation(translateAnimation);
        // setAnimation attaches the set so it runs when the dot is next drawn, rather than forcing
        // an immediate start.
        view.setAnimation(animationSet);
    }

    private void setupViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_list_loading, this, true);
        loadingDot1 = contentView.findViewById(R.id.view1);
        loadingDot2 = contentView.findViewById(R.id.view2);
        loadingDot3 = contentView.findViewById(R.id.view3);

        startDotAnimation(loadingDot1, false);
        startDotAnimation(loadingDot2, true);
        startDotAnimation(loadingDot3, false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // For GONE the old animations stay attached. VISIBLE and INVISIBLE replace them with new
        // ones, which restarts the bounce from the beginning.
        if (visibility == GONE) return;
        startDotAnimation(loadingDot1, false);
        startDotAnimation(loadingDot2, true);
        startDotAnimation(loadingDot3, false);
    }
}
