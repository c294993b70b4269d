/*
 * Reads and sets the music-stream volume through the application's AudioManager. Setting takes
 * effect only between register and unregister, which just switch a flag.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量的读取与设置（播放器手势调节音量）
 */
public class VolumeChangeObserver {

    private final AudioManager audioManager;
    private boolean registered;

    public VolumeChangeObserver(Context context) {
        // Uses the application context, so only the AudioManager is kept and no activity is held.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * @param ratio 0到1之间，按最大音量的比例设置
     */
    public void setVolumeRatio(float ratio) {
        if (!registered) {
            return;
        }
        // The ratio is clamped to 0..1, then scaled and rounded: with a maximum of 15, 0.5 gives 8
        // (7.5 rounded) and 1.3 gives 15. Flag 0 shows no system volume UI.
        float clamped = Math.max(0f, Math.min(1f, ratio));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(clamped * getMaxVolume()), 0);
    }

    public void setVolume(float ratio) {
        setVolumeRatio(ratio);
    }

    /**
     * 播放器可见时才允许调节音量
     */
    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
    }
}
