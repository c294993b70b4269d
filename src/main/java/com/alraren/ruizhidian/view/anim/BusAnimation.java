/*
 * Plays add-to-cart animations on an ImageView. playBusAnimation moves the image along a parabola
 * built from 300 keyframes per axis, spins it once, shows it at the start, hides it at the end and
 * then calls the listener. startRotateAnimation is separate: it rotates the image by -90 degrees
 * around a pivot taken from the window positions of two other views. The constructor keeps only
 * the listener.
 */
package com.alraren.ruizhidian.view.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class BusAnimation {

    public interface OnAddShopBusAnimListener {
        void onBusAnimEnd();
    }

    private OnAddShopBusAnimListener listener;

    public void setListener(OnAddShopBusAnimListener listener) {
        this.listener = listener;
    }

    /**
     * The number of keyframes on each axis; the loops below and the parabola's root at 300 depend
     * on it.
     */
    final int frameCount = 300;

    public BusAnimation(Activity activity, OnAddShopBusAnimListener listener) {
        this.listener = listener;
    }


    //设置移动轨迹
    final float curvature = -0.006666667f;

    /**
     * y = c*x*x + 2x with c close to -1/150, which is zero at x = 0 and x = 300 and peaks at x =
     * 150 with y = 150.
     */
    private float curveOffset(float x) {
        return curvature * x * x + 2 * x;
    }


    /**
     * 加入购物车动画
     *
     * @param busImg
     */
    public void playBusAnimation(final ImageView busImg) {

        // Keyframe j sits at fraction (j+1)/300 with value 299-j, so translationX falls from 299
        // to 0 px as time runs.
        Keyframe[] kfxs = new Keyframe[frameCount];
        float fraction = 1f / frameCount;
        int k = frameCount;
        for (int j = 0; j < frameCount; j++) {
            k--;
            kfxs[j] = Keyframe.ofFloat(fraction, k);
            fraction += 1f / frameCount;
        }
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("translationX", kfxs);

        Keyframe[] kfys = new Keyframe[frameCount];
        fraction = 1f / frameCount;
        k = frameCount;
        for (int j = 0; j < frameCount; j++) {
            k--;
            // Negated so the arc rises on screen: k = 299 gives about -2, k = 150 gives -150, and
            // k = 0 gives 0.
            kfys[j] = Keyframe.ofFloat(fraction, -curveOffset(k));//这里的k的范围是[299,0] 自变量
            fraction += 1f / frameCount;
        }

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("translationY", kfys);

        // Both holders go on one animator so the X and Y keyframes move in step.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(busImg, pvhY, pvhX);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(busImg, "rotation", 0, 360);

        AnimatorSet set = new AnimatorSet();
        // The 500 ms duration and the linear interpolator apply to both children, so the keyframe
        // fractions map evenly onto time.
        set.setDuration(500);
        set.playTogether(animator, rotationAnimator);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                busImg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                busImg.setVisibility(View.GONE);

                if (listener != null) {
                    listener.onBusAnimEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        set.start();
    }

    private int[] startLocation = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
    private int[] endLocation = new int[2];//这是用来存储动画结束位置的X、Y坐标
    RotateAnimation rotateAnimation;

    /**
     * 加入购物车动画
     *
     * @param busImg
     * @param startView
     * @param targetView
     */
    public void startRotateAnimation(ImageView busImg, View startView, View targetView) {
        // The two fields are reused on each call and filled with window coordinates.
        startView.getLocationInWindow(startLocation);//获取点击View的坐标
        targetView.getLocationInWindow(endLocation);
        int animLeft = startLocation[0] - endLocation[0];
        int animTop = startLocation[1] - endLocation[1];
        // This works out to the midpoint of the two x values with integer division, e.g. start 100
        // and end 40 give animLeft 60 and animX 70.
        int animX = startLocation[0] - animLeft / 2;
        int animY = startLocation[1] + 500;//旋转原点在起点下方500像素
        //逆时针旋转
        rotateAnimation = new RotateAnimation(0, -90, animX, animY);//animX 旋转原点X坐标 animY旋转原点Y坐标
        rotateAnimation.setDuration(5000);//动画时间

        busImg.startAnimation(rotateAnimation);
    }
}
