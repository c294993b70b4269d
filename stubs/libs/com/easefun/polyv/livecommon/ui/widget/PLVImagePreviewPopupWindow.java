// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): a small pop-up preview of an image above a view.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

public class PLVImagePreviewPopupWindow extends PopupWindow {
    private final ImageView imageView;

    public PLVImagePreviewPopupWindow(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        setContentView(imageView);
        setWidth(size);
        setHeight(size);
        setOutsideTouchable(true);
    }

    public void showInTopCenter(String url, View anchor) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - getWidth() / 2, location[1] - getHeight());
    }
}
