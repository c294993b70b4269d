/*
 * Popup window base that inflates the given layout as its content, fills the parent in both
 * directions, takes focus and uses a transparent background. contentView and context stay public
 * for subclasses, and animDuration defaults to 600.
 */
package com.alraren.ruizhidian.comm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopuWindow extends PopupWindow {

    public View contentView;
    public Context context;
    protected long animDuration = 600;

    public BasePopuWindow(Context context, int layout) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root params are dropped and the window size
        // set below applies instead.
        contentView = inflater.inflate(layout, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


}
