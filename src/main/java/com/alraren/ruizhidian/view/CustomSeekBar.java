/*
 * Adds nothing to AppCompatSeekBar: both constructors only call the parent's, so it behaves as a
 * plain seek bar.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Progress bar of the short-video list.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
