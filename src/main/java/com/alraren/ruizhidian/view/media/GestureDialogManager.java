/*
 * Keeps at most one brightness, volume and seek popup for an activity, creating each on its first
 * show and dropping it on dismiss. A gesture runs as show, then repeated change calls, then
 * dismiss. The change methods use the existing dialog, so the matching show, or initVolumeDialog
 * for volume, must run first.
 */
package com.alraren.ruizhidian.view.media;

import android.app.Activity;
import android.view.View;

public class GestureDialogManager {

    private Activity activity;
    private boolean horizontalScreen;

    private SeekDialog seekDialog = null;
    private BrightnessDialog brightnessDialog = null;
    private VolumeDialog volumeDialog = null;

    public GestureDialogManager(Activity activity) {
        this.activity = activity;
    }

    public void dismissBrightnessDialog() {
        if (brightnessDialog != null && brightnessDialog.isShowing()) {
            brightnessDialog.dismiss();
        }
        // The field is cleared even when the dialog is not showing, so the next show builds a
        // fresh dialog whose base brightness is that call's percent.
        brightnessDialog = null;
    }

    public int dismissSeekDialog() {
        // Returns -1 when no seek popup is showing; otherwise returns the popup's final position,
        // read before the popup is dismissed.
        int position = -1;
        if (seekDialog != null && seekDialog.isShowing()) {
            position = seekDialog.getFinalPosition();
            seekDialog.dismiss();
        }
        seekDialog = null;
        return position;
    }

    public void dismissVolumeDialog() {
        if (volumeDialog != null && volumeDialog.isShowing()) {
            volumeDialog.dismiss();
        }
        volumeDialog = null;
    }

    public void initVolumeDialog(Activity activity, float currentVolume) {
        // Also replaces the activity used for later dialogs. An existing volume dialog is kept
        // with its old starting value.
        this.activity = activity;
        if (null == volumeDialog) {
            volumeDialog = new VolumeDialog(activity, currentVolume);
        }
    }

    public boolean isVolumeDialogShowing() {
        if (null == volumeDialog) {
            return false;
        } else {
            return volumeDialog.isShowing();
        }
    }

    public void setHorizontalScreen(boolean isFullScreen) {
        this.horizontalScreen = isFullScreen;
    }

    public void showBrightnessDialog(View pluvideoView, int percent) {
        if (null == brightnessDialog) {
            brightnessDialog = new BrightnessDialog(activity, percent);
        }
        // Only the first call while hidden shows the popup and sets its text. Later calls while it
        // is showing do nothing, so updates during a drag go through changeBrightness.
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.setHorizontalScreen(horizontalScreen);
            brightnessDialog.showAt(pluvideoView);
            brightnessDialog.showPercent(percent);
        }
    }

    public void showSeekDialog(View pluvideoView, int duration) {
        if (null == seekDialog) {
            seekDialog = new SeekDialog(activity, duration);
        }
        if (!seekDialog.isShowing()) {
            // Unlike the other two popups, the seek popup is not given the horizontal flag before
            // showing.
            seekDialog.showAt(pluvideoView);
            seekDialog.updatePosition(duration);
        }
    }

    public void showVolumeDialog(View pluvideoView, float percent) {
        if (null == volumeDialog) {
            volumeDialog = new VolumeDialog(activity, percent);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.setHorizontalScreen(horizontalScreen);
            volumeDialog.showAt(pluvideoView);
            volumeDialog.showVolume(percent);
        }
    }

    public int changeBrightness(int diff) {
        int brightness = brightnessDialog.calculateBrightness(diff);
        brightnessDialog.showPercent(brightness);
        return brightness;
    }

    public void changeSeek(long duration, long currentPositon, long distance) {
        seekDialog.updatePosition(seekDialog.calculateTargetPosition(duration, currentPositon, distance));
    }

    public float changeVolume(int diff) {
        float volume = volumeDialog.calculateVolume(diff);
        volumeDialog.showVolume(volume);
        return volume;
    }
}
