package com.alraren.ruizhidian.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer over the player that turns touches into player gestures (through
 * GestureControl): a horizontal drag seeks, a vertical drag on the left changes brightness and on
 * the right the volume, and taps are reported. A locked screen takes no drags.
 */
public class GestureView extends View {

    /**
     * Gestures on the player. Drags report where they began and where the finger is now.
     */
    public interface GestureListener {

        default void onHorizontalScroll(float downX, float nowX) {
        }

        default void onBrightnessScroll(float downY, float nowY) {
        }

        default void onVolumeScroll(float downY, float nowY) {
        }

        /**
         * The finger has left the screen.
         */
        default void onGestureEnd() {
        }

        default void onSingleTap() {
        }

        default void onDoubleTap() {
        }
    }

    private final GestureControl gestureControl;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureControl = new GestureControl(context, this);
    }

    public void setOnGestureListener(GestureListener listener) {
        gestureControl.setGestureListener(listener);
    }

    /**
     * While the screen is locked, drags are ignored; taps still reach the listener.
     */
    public void setScreenLockStatus(boolean locked) {
        gestureControl.setGestureEnabled(!locked);
    }
}
