package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView without the font's extra space above and below its text.
 */
public class NoSpaceTextView extends AppCompatTextView {

    public NoSpaceTextView(Context context) {
        this(context, null);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
