/*
 * Subclasses give a layout id, and the three-argument constructor inflates that layout into this
 * FrameLayout; the other two constructors chain to it.
 */
package com.alraren.ruizhidian.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * 自定义组合控件的基类：构造时把getLayoutId()的布局加载到自身
 */
public abstract class BaseView extends FrameLayout {

    protected final Context context;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // getLayoutId runs inside the superclass constructor, before subclass fields exist, so it
        // must not read instance state.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    @LayoutRes
    protected abstract int getLayoutId();
}
