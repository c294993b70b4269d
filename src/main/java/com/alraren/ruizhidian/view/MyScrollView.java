/*
 * Plain ScrollView: both constructors only call the parent's, and nothing else is changed, so it
 * acts like any ScrollView.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the course evaluation's tags.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
