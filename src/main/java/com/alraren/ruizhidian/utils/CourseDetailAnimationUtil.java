/*
 * Slides a LinearLayout in and out with two XML animations that are loaded on first use and then
 * reused. show() makes the view visible as its enter animation starts, and hide() sets it GONE
 * once the exit animation ends. Both animations keep their end transform through fill-after. One
 * isAnimating flag, set and cleared by both listeners, stops hide() from starting while either
 * animation runs.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.alraren.ruizhidian.R;

/**
 * 课程详情动画效果
 */
public class CourseDetailAnimationUtil {

    private Context context;
    private Animation inAnimation, outAnimation;

    /**
     * Shared by both animations: true from either animation's start until its end, and read only
     * by hide().
     */
    private boolean isAnimating;

    public CourseDetailAnimationUtil(Context context) {
        this.context = context;
    }

    public void show(final LinearLayout view) {
        if (null == inAnimation) {
            // Each listener is built once and keeps the view from the first call, so one instance
            // should drive a single view.
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.in_from_right_course_gift);
            inAnimation.setFillEnabled(true);
            inAnimation.setFillAfter(true);
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;

                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        view.startAnimation(inAnimation);
    }

    public void hide(final LinearLayout view) {
        if (null == outAnimation) {
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.out_to_right_course_gift);
            outAnimation.setFillEnabled(true);
            outAnimation.setFillAfter(true);
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;

                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Skipped when the view is already hidden or an animation is running, so repeated hide
        // calls don't replay the slide-out.
        if (!isAnimating) {
            if (view.getVisibility() == View.VISIBLE) {
                view.startAnimation(outAnimation);
            }
        }
    }

}
