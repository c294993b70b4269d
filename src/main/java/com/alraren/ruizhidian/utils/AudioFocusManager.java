/*
 * Wraps AudioManager focus handling for music playback in one object that is also the platform
 * focus listener. requestFocus builds the API 26+ request lazily, keeps it, and reports the raw
 * request result to an optional result listener. abandonFocus on those versions releases that same
 * stored request, so it only has an effect after requestFocus has run. Focus changes from the
 * system reach onAudioFocusChange and are passed on unchanged to an optional change listener.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * 功能描述：音频焦点管理类
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private OnAudioFocusChangeListener focusChangeListener;
    private onRequestFocusResultListener focusResultListener;
    private AudioAttributes audioAttributes;
    private AudioFocusRequest focusRequest;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 放弃焦点
     */
    public void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ focus can only be released with the same AudioFocusRequest instance that
            // was requested, so nothing happens if requestFocus never built one.
            if (EmptyUtils.isNotEmpty(focusRequest)) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * 请求焦点
     */
    public void requestFocus() {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and reused, so later calls re-request with the same
            // attributes and listener, and abandonFocus can release it.
            if (focusRequest == null) {
                if (audioAttributes == null) {
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                }
                // Because pause-when-ducked is set, the system does not lower the volume itself; a
                // transient can-duck loss is delivered to the listener, which has to react.
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // result is AudioManager's request code, e.g. AUDIOFOCUS_REQUEST_GRANTED; it is passed on
        // whether or not focus was granted.
        if (focusResultListener != null) {
            focusResultListener.onFocusRequested(result);
        }
    }

    /**
     * 设置焦点变化监听
     */
    public void setFocusChangeListener(OnAudioFocusChangeListener onAudioFocusChangeListener) {
        this.focusChangeListener = onAudioFocusChangeListener;
    }

    public void setFocusResultListener(onRequestFocusResultListener focusResultListener) {
        this.focusResultListener = focusResultListener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChangeListener != null) {
            focusChangeListener.onAudioFocusChange(focusChange);
        }
    }

    public interface OnAudioFocusChangeListener {

        void onAudioFocusChange(int focusChange);
    }

    public interface onRequestFocusResultListener {

        void onFocusRequested(int focusResult);
    }
}
