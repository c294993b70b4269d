package com.alraren.ruizhidian.view.media;

import android.app.Activity;

/**
 * Shows the volume (0-100) while a volume drag goes on.
 */
public class VolumeDialog extends BaseGestureDialog {

    private final float initialVolume;

    public VolumeDialog(Activity context, float percent) {
        super(context);
        initialVolume = percent;
        showVolume(percent);
    }

    /**
     * The volume for a drag of diff percent of the view's height from where it began; dragging up
     * (a negative diff) turns it up. Kept within 0-100.
     */
    public float calculateVolume(int diff) {
        float volume = initialVolume - diff;
        if (volume > 100) {
            volume = 100;
        } else if (volume < 0) {
            volume = 0;
        }
        return volume;
    }

    public void showVolume(float percent) {
        gestureImage.setImageResource(percent <= 0
                ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        gestureText.setText((int) percent + "%");
    }
}
