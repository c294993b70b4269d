/*
 * A semi-transparent text overlay listing the player gestures. setScreenMode shows it only in full
 * screen while a flag in private SharedPreferences is unset; a tap hides it and sets that flag.
 */
package com.alraren.ruizhidian.view.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The gesture guide over a full-screen player: shown the first time the player goes full screen,
 * closed by a tap, and not shown again after that.
 */
public class GuideView extends TextView {

    private static final String PREFS = "player_guide";
    private static final String KEY_SHOWN = "guide_shown";

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xB3000000);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setLineSpacing(0, 1.8f);
        setText("左侧上下滑动：调节亮度\n右侧上下滑动：调节音量\n左右滑动：调节进度\n双击：播放/暂停");
        setVisibility(GONE);
        // Only a tap sets the flag, so if the player leaves full screen first, the guide comes
        // back the next time.
        setOnClickListener(v -> {
            setVisibility(GONE);
            prefs().edit().putBoolean(KEY_SHOWN, true).apply();
        });
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setScreenMode(AliyunScreenMode mode) {
        // The flag defaults to false, so the guide shows on first use.
        boolean show = mode == AliyunScreenMode.Full && !prefs().getBoolean(KEY_SHOWN, false);
        setVisibility(show ? VISIBLE : GONE);
    }
}
