package com.alraren.ruizhidian.view.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for prices and counts, set in the DIN digits font (its bold cut when the style is bold).
 */
public class NumTextView extends AppCompatTextView {

    public NumTextView(Context context) {
        this(context, null);
    }

    public NumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A bold style from the layout takes the bold cut of the font.
        boolean bold = getTypeface() != null && getTypeface().isBold();
        setTypeface(bold ? FontCache.getInstance().getDinBoldTypeface(context)
                : FontCache.getInstance().getDinTypeface(context));
    }
}
