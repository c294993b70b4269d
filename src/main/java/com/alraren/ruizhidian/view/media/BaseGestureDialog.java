/*
 * Provides a fixed-size square popup with an icon and a text line, which subclasses fill in while
 * a gesture is in progress. The size comes from a dimension resource. showAt places the popup
 * centered over a given view, or centered in the window when the horizontal flag is set.
 */
package com.alraren.ruizhidian.view.media;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alraren.ruizhidian.R;

/**
 * 手势时显示的基本 Dialog
 */
public class BaseGestureDialog extends PopupWindow {

    TextView gestureText;
    ImageView gestureImage;

    private int dialogSize;
    private boolean isHorizontalScreen;

    public BaseGestureDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.alivc_dialog_gesture, null);
        // The measured size is not used for the window; its width and height are set explicitly
        // from the dimension below.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
        gestureText = view.findViewById(R.id.gesture_text);
        gestureImage = view.findViewById(R.id.gesture_image);
        Resources resources = context.getResources();
        dialogSize = resources.getDimensionPixelSize(R.dimen.dimen_155dp);
        setWidth(dialogSize);
        setHeight(dialogSize);
    }


    public void setHorizontalScreen(boolean horizontalScreen) {
        isHorizontalScreen = horizontalScreen;
    }

    /**
     * 显示在 pluvideoView 的中间
     *
     * @param pluvideoView
     */
    public void showAt(View pluvideoView) {
        int pluvideoViewW = pluvideoView.getRight() - pluvideoView.getLeft();
        int pluvideoViewH = pluvideoView.getBottom() - pluvideoView.getTop();

        int[] locations = new int[2];
        pluvideoView.getLocationOnScreen(locations);

        int totalOffX = dialogSize;
        int totalOffY = dialogSize;

        // Centers the popup over the view in screen coordinates. For example, a view at (0, 200)
        // sized 1080 by 600 with a 400 px popup gives offsets 340 and 300. The view must already
        // be laid out, or its size reads as 0.
        int offsetX = locations[0] + (pluvideoViewW - totalOffX) / 2;
        int offsetY = locations[1] + (pluvideoViewH - totalOffY) / 2;

        if (!isHorizontalScreen) {
            showAtLocation(pluvideoView, Gravity.LEFT | Gravity.TOP, offsetX, offsetY);
        } else {
            showAtLocation(pluvideoView, Gravity.CENTER, 0, 0);
        }
    }

}
