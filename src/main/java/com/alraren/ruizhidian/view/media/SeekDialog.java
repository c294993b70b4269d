/*
 * Gesture dialog for a seek drag. It remembers where the drag started, shows a forward or rewind
 * icon and the target time, and keeps the latest target for getFinalPosition.
 */
package com.alraren.ruizhidian.view.media;

import android.app.Activity;

import java.util.Locale;

/**
 * Shows where a seek drag will land, as mm:ss.
 */
public class SeekDialog extends BaseGestureDialog {

    private int initialPosition;
    private int finalPosition;

    public SeekDialog(Activity context, int position) {
        super(context);
        initialPosition = position;
        updatePosition(position);
    }

    /**
     * The position the drag has reached, clamped to the video: current position plus distance.
     */
    public int calculateTargetPosition(long duration, long currentPosition, long distance) {
        // Example: duration 60000, current 55000 and distance 10000 give 65000, clamped to 60000;
        // a distance of -70000 gives 0.
        long target = currentPosition + distance;
        if (target > duration) {
            target = duration;
        } else if (target < 0) {
            target = 0;
        }
        return (int) target;
    }

    public void updatePosition(int position) {
        finalPosition = position;
        // At or past the starting position the forward icon shows.
        gestureImage.setImageResource(position >= initialPosition
                ? android.R.drawable.ic_media_ff : android.R.drawable.ic_media_rew);
        // Minutes are not folded into hours: 3725000 ms shows as 62:05.
        int seconds = position / 1000;
        gestureText.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }

    public int getFinalPosition() {
        return finalPosition;
    }
}
